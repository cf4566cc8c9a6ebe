/*
 * Nine nullable slots for home-page content blocks, one per kind of block, all starting null.
 * Nothing here checks how many are filled, so one instance may carry several blocks or none.
 * Setters return this for chaining and store objects and lists as given.
 */
package app.model2;

import java.util.List;

public class HomeSections extends BaseModel {
    /**
     * The explicit null matches the field default; a slot that is never filled stays null, so
     * callers must check each getter result before use.
     */
    private Banner banner = null;
    private Slider slider = null;
    private ProductListBlock productsCarousel = null;
    private SearchItem documentCarousel = null;
    private GameCarousel gameCarousel = null;
    private FullscreenWebview fullscreenWebview = null;
    private FeedItem webview = null;
    private StoresCarousel storesCarousel = null;
    /**
     * The field, and so the setter, is the singular category while the getter is getCategories; a
     * JSON key taken from the field name would be category, so renaming the field changes which
     * key fills it.
     */
    private List<CategorySummary> category = null;

    public Banner getBanner() {
        return banner;
    }

    public List<CategorySummary> getCategories() {
        return category;
    }

    public SearchItem getDocumentCarousel() {
        return documentCarousel;
    }

    public FullscreenWebview getFullscreenWebview() {
        return fullscreenWebview;
    }

    public GameCarousel getGameCarousel() {
        return gameCarousel;
    }

    public ProductListBlock getProductsCarousel() {
        return productsCarousel;
    }

    public Slider getSlider() {
        return slider;
    }

    public StoresCarousel getStoresCarousel() {
        return storesCarousel;
    }

    public FeedItem getWebview() {
        return webview;
    }

    public HomeSections setBanner(Banner banner) {
        this.banner = banner;
        return this;
    }

    /**
     * Stores the list reference itself, so later changes to the caller's list show through
     * getCategories.
     */
    public HomeSections setCategory(List<CategorySummary> category) {
        this.category = category;
        return this;
    }

    public HomeSections setDocumentCarousel(SearchItem documentCarousel) {
        this.documentCarousel = documentCarousel;
        return this;
    }

    public HomeSections setFullscreenWebview(FullscreenWebview fullscreenWebview) {
        this.fullscreenWebview = fullscreenWebview;
        return this;
    }

    public HomeSections setGameCarousel(GameCarousel gameCarousel) {
        this.gameCarousel = gameCarousel;
        return this;
    }

    public HomeSections setProductsCarousel(ProductListBlock productsCarousel) {
        this.productsCarousel = productsCarousel;
        return this;
    }

    public HomeSections setSlider(Slider slider) {
        this.slider = slider;
        return this;
    }

    public HomeSections setStoresCarousel(StoresCarousel storesCarousel) {
        this.storesCarousel = storesCarousel;
        return this;
    }

    public HomeSections setWebview(FeedItem webview) {
        this.webview = webview;
        return this;
    }
}
