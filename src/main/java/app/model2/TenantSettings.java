/*
 * Site-wide settings: description, favicon and logo files, site type and the navigation bar, each
 * with a chaining setter.
 */
package app.model2;

import app.model.SiteType;

public class TenantSettings extends BaseModel {
    private String description;
    private MediaFile favicon;
    private MediaFile logo;
    /**
     * The field named miscJson is typed NavigationBar, so its value must have the shape of a
     * NavigationBar; getMiscJson returns it as that type.
     */
    private NavigationBar miscJson;
    /**
     * tenantType is a SiteType reference and stays null when never set.
     */
    private SiteType tenantType;

    public String getDescription() {
        return description;
    }

    public MediaFile getFavicon() {
        return favicon;
    }

    public MediaFile getLogo() {
        return logo;
    }

    public NavigationBar getMiscJson() {
        return miscJson;
    }

    public SiteType getTenantType() {
        return tenantType;
    }

    public TenantSettings setDescription(String description) {
        this.description = description;
        return this;
    }

    public TenantSettings setFavicon(MediaFile favicon) {
        this.favicon = favicon;
        return this;
    }

    public TenantSettings setLogo(MediaFile logo) {
        this.logo = logo;
        return this;
    }

    public TenantSettings setMiscJson(NavigationBar miscJson) {
        this.miscJson = miscJson;
        return this;
    }

    public TenantSettings setTenantType(SiteType tenantType) {
        this.tenantType = tenantType;
        return this;
    }
}
