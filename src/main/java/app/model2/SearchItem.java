/*
 * Groups a title, a PageType, a Slug image profile, a list of ItemDocument objects and a
 * SearchRequest. Each setter returns this, so the fields can be set in a chain.
 */
package app.model2;

import api.request.model.SearchRequest;
import app.model.PageType;
import java.util.List;

public class SearchItem extends BaseModel{
    private PageType dataType;
    private Slug imageProfile;
    /**
     * The list is held by reference and is null, not empty, until set.
     */
    private List<ItemDocument> itemDocuments;
    /**
     * Keeps the request object itself, so later changes made to it through another reference show
     * in getSearchDTO().
     */
    private SearchRequest searchDTO;
    private String title;

    public PageType getDataType() {
        return dataType;
    }

    public Slug getImageProfile() {
        return imageProfile;
    }

    public List<ItemDocument> getItemDocuments() {
        return itemDocuments;
    }

    public SearchRequest getSearchDTO() {
        return searchDTO;
    }

    public String getTitle() {
        return title;
    }

    public SearchItem setDataType(PageType dataType) {
        this.dataType = dataType;
        return this;
    }

    public SearchItem setImageProfile(Slug imageProfile) {
        this.imageProfile = imageProfile;
        return this;
    }

    public SearchItem setItemDocuments(List<ItemDocument> itemDocuments) {
        this.itemDocuments = itemDocuments;
        return this;
    }

    public SearchItem setSearchDTO(SearchRequest searchDTO) {
        this.searchDTO = searchDTO;
        return this;
    }

    public SearchItem setTitle(String title) {
        this.title = title;
        return this;
    }
}
