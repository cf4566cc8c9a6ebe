/*
 * Bundles the data for a store carousel: a title, an image profile, a page type, a search request
 * and a list of stores, with setters that return this for chaining and store values without
 * checks.
 */
package app.model2;

import java.util.List;

import api.request.model.SearchRequest;
import app.model.PageType;

public class StoresCarousel extends BaseModel {
    private String title;
    /**
     * The image profile is a plain String here, while the game carousel holds a Slug, so code
     * filling both types must supply each form separately.
     */
    private String imageProfile;
    private PageType dataType;
    private SearchRequest searchDTO;
    private List<Store2> itemStores;

    public PageType getDataType() {
        return dataType;
    }

    public String getImageProfile() {
        return imageProfile;
    }

    public List<Store2> getItemStores() {
        return itemStores;
    }

    public SearchRequest getSearchDTO() {
        return searchDTO;
    }

    public String getTitle() {
        return title;
    }

    public StoresCarousel setDataType(PageType dataType) {
        this.dataType = dataType;
        return this;
    }

    public StoresCarousel setImageProfile(String imageProfile) {
        this.imageProfile = imageProfile;
        return this;
    }

    /**
     * Keeps the caller's list reference rather than a copy.
     */
    public StoresCarousel setItemStores(List<Store2> itemStores) {
        this.itemStores = itemStores;
        return this;
    }

    public StoresCarousel setSearchDTO(SearchRequest searchDTO) {
        this.searchDTO = searchDTO;
        return this;
    }

    public StoresCarousel setTitle(String title) {
        this.title = title;
        return this;
    }
}
