/*
 * Holds paged search results as a result list plus a Pagination, set through chaining setters that
 * return this. Extending ServiceResponse adds data, error and status fields, and ServiceApi nests
 * it inside an outer ServiceResponse.
 */
package com.lannonex.common.network.service;

import java.util.ArrayList;
import java.util.List;

public class SearchServiceResponse<T> extends ServiceResponse<ArrayList<T>> {
    private Pagination pagination;
    private List<T> result;

    public Pagination getPagination() {
        return pagination;
    }

    public List<T> getResult() {
        return result;
    }

    public SearchServiceResponse setPagination(Pagination pagination) {
        this.pagination = pagination;
        return this;
    }

    public SearchServiceResponse<T> setResult(List<T> result) {
        this.result = result;
        return this;
    }
}
