package app.model2;

import app.model.LegalEntityType;

/***
 * Contains actual business data needed for a page
 * to show information about it.
 */
public class ContactInfo extends BaseModel {
    /***
     * The address of the store.
     */
    private String address;

    /**
     * Contact fields are free Strings; this class checks no phone, fax, email or website format.
     */
    private String cellphone;

    /**
     * The type of the introducer, for example an individual or company
     */
    private LegalEntityType contentOwnerType;

    /**
     * A description of this profile.
     */
    private String description;


    private String email;
    private String fax;
    /**
     * Null until set.
     */
    private MediaFile logo;

    /**
     * The website of it, if one exists.
     */
    private String website;


    public String getAddress() {
        return address;
    }

    public String getCellphone() {
        return cellphone;
    }

    /**
     * Returns null when no owner type was set.
     */
    public LegalEntityType getContentOwnerType() {
        return contentOwnerType;
    }

    public String getDescription() {
        return description;
    }

    public String getEmail() {
        return email;
    }

    public String getFax() {
        return fax;
    }

    public MediaFile getLogo() {
        return logo;
    }

    public String getWebsite() {
        return website;
    }

    /**
     * Setters return this for chaining; values, null included, are stored as given.
     */
    public ContactInfo setAddress(String address) {
        this.address = address;
        return this;
    }

    public ContactInfo setCellphone(String cellphone) {
        this.cellphone = cellphone;
        return this;
    }

    public ContactInfo setContentOwnerType(LegalEntityType contentOwnerType) {
        this.contentOwnerType = contentOwnerType;
        return this;
    }

    public ContactInfo setDescription(String description) {
        this.description = description;
        return this;
    }

    public ContactInfo setEmail(String email) {
        this.email = email;
        return this;
    }

    public ContactInfo setFax(String fax) {
        this.fax = fax;
        return this;
    }

    public ContactInfo setLogo(MediaFile logo) {
        this.logo = logo;
        return this;
    }

    public ContactInfo setWebsite(String website) {
        this.website = website;
        return this;
    }
}
