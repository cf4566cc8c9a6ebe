package app.model2;

import api.request.model.SearchRequest;
import app.model.PageType;
import java.util.List;

/***
 * Model holding information needed to
 * Send a request, and receive it with proper filtering on
 * A ui list
 */
public class ProductListBlock extends BaseModel {
    /***
     * Data type in data list
     */
    private PageType dataType;

    /***
     * Image profile of the list
     */
    private Slug imageProfile;

    /***
     * A list of products received for this item
     */
    private List<Product> itemProducts;

    /***
     * Contain information needed to filter data
     */
    private SearchRequest searchDTO;

    /***
     * Ui item title
     */
    private String title;


    public PageType getDataType() {
        return dataType;
    }

    public Slug getImageProfile() {
        return imageProfile;
    }

    /**
     * Null until set; returns the stored list itself, so edits through it change this block.
     */
    public List<Product> getItemProducts() {
        return itemProducts;
    }

    /**
     * Filter for the request that fills itemProducts; nothing here keeps the two in step, so
     * changing the filter leaves the old products in place.
     */
    public SearchRequest getSearchDTO() {
        return searchDTO;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Setters return this for chaining and store arguments as given.
     */
    public ProductListBlock setDataType(PageType dataType) {
        this.dataType = dataType;
        return this;
    }

    public ProductListBlock setImageProfile(Slug imageProfile) {
        this.imageProfile = imageProfile;
        return this;
    }

    public ProductListBlock setItemProducts(List<Product> itemProducts) {
        this.itemProducts = itemProducts;
        return this;
    }

    public ProductListBlock setSearchDTO(SearchRequest searchDTO) {
        this.searchDTO = searchDTO;
        return this;
    }

    public ProductListBlock setTitle(String title) {
        this.title = title;
        return this;
    }
}
