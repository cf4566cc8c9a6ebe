package app.model2;

/**
 * A single view in a vitrin's ui
 */
public class VitrinColumn extends BaseModel {
    /***
     * This view's spanned size in mobile devices
     */
    private int mobileSize;
    /***
     * This view's spanned size in tablet devices
     */
    private int tabletSize;
    /***
     * This view's spanned size in tv devices
     */
    private int tvSize;

    /***
     * A model holding all data needed by a block in a vitrin
     */
    private HomeSections vitrinItemModel;


    /**
     * Sizes are plain ints with no range check; an unset size reads as 0.
     */
    public int getMobileSize() {
        return mobileSize;
    }

    public int getTabletSize() {
        return tabletSize;
    }

    public int getTvSize() {
        return tvSize;
    }

    /**
     * Returns null until setVitrinItemModel is called.
     */
    public HomeSections getVitrinItemModel() {
        return vitrinItemModel;
    }

    /**
     * Setters return this so a column can be built in one chained expression.
     */
    public VitrinColumn setMobileSize(int mobileSize) {
        this.mobileSize = mobileSize;
        return this;
    }

    public VitrinColumn setTabletSize(int tabletSize) {
        this.tabletSize = tabletSize;
        return this;
    }

    public VitrinColumn setTvSize(int tvSize) {
        this.tvSize = tvSize;
        return this;
    }

    public VitrinColumn setVitrinItemModel(HomeSections vitrinItemModel) {
        this.vitrinItemModel = vitrinItemModel;
        return this;
    }
}
