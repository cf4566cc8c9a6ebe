/*
 * Builds a paged query in which FilterCriteria and SortOrder entries gather in two lists, next to
 * page, size and a skipCount flag. Both lists start null and are created on the first addFilter or
 * addOrder call. Until something is added or set, getFilters and getOrderBy return null, and page
 * and size read as 0.
 */
package api.request.model;

import java.util.ArrayList;
import java.util.List;

public class SearchRequest extends BaseEntity {

    private List<FilterCriteria> filters;

    private List<SortOrder> orderBy;

    private int page;

    private int size;

    private boolean skipCount;


    /**
     * Appends to whatever list setFilters stored. If that list rejects add, such as one from
     * List.of, this call throws UnsupportedOperationException.
     */
    public void addFilter(FilterCriteria filter) {
        if (getFilters() == null)
            filters = new ArrayList<FilterCriteria>();
        filters.add(filter);
    }

    public void addOrder(SortOrder order) {
        if (getOrderBy() == null)
            orderBy = new ArrayList<SortOrder>();
        orderBy.add(order);
    }

    public List<FilterCriteria> getFilters() {
        return filters;
    }

    public List<SortOrder> getOrderBy() {
        return orderBy;
    }

    public int getPage() {
        return page;
    }

    public int getSize() {
        return size;
    }

    public boolean isSkipCount() {
        return skipCount;
    }

    public SearchRequest setFilters(List<FilterCriteria> filters) {
        this.filters = filters;
        return this;
    }

    public SearchRequest setOrderBy(List<SortOrder> orderBy) {
        this.orderBy = orderBy;
        return this;
    }

    public SearchRequest setPage(int page) {
        this.page = page;
        return this;
    }

    public SearchRequest setSize(int size) {
        this.size = size;
        return this;
    }

    public SearchRequest setSkipCount(boolean skipCount) {
        this.skipCount = skipCount;
        return this;
    }
}
