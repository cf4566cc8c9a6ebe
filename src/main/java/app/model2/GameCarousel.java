/*
 * Bundles the data for a game carousel: a title, an image profile, a page type, a search request
 * and a list of item documents. Every setter returns this so a carousel can be built in one
 * chained expression. Nothing here runs the search or fills the list from it, so only callers keep
 * the request and the documents in step.
 */
package app.model2;

import java.util.List;

import api.request.model.SearchRequest;
import app.model.PageType;

public class GameCarousel extends BaseModel {
    private String title;
    private Slug imageProfile;
    private PageType dataType;
    private SearchRequest searchDTO;
    private List<ItemDocument> itemDocuments;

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

    public GameCarousel setDataType(PageType dataType) {
        this.dataType = dataType;
        return this;
    }

    public GameCarousel setImageProfile(Slug imageProfile) {
        this.imageProfile = imageProfile;
        return this;
    }

    /**
     * Keeps the caller's list reference itself, so later changes to that list show through
     * getItemDocuments.
     */
    public GameCarousel setItemDocuments(List<ItemDocument> itemDocuments) {
        this.itemDocuments = itemDocuments;
        return this;
    }

    public GameCarousel setSearchDTO(SearchRequest searchDTO) {
        this.searchDTO = searchDTO;
        return this;
    }

    public GameCarousel setTitle(String title) {
        this.title = title;
        return this;
    }
}
