/*
 * Holds one release record: a change log, a version code, a forced-update flag, a link with how it
 * opens, and two timestamps. Every setter stores its argument and returns this, so the fields can
 * be set in one chained expression. No method checks, converts or derives any value.
 */
package app.model2;

public class AppVersion extends BaseModel {
    private String changeLog;
    /**
     * Both timestamps are doubles, unlike the long timestamps in Product2, so moving one into a
     * long field needs an explicit cast.
     */
    private double createdDate;
    /**
     * Defaults to false on a new instance until setForceUpdate is called.
     */
    private boolean forceUpdate;
    private double lastModifiedDate;
    private String link;
    private app.model.LinkOpenType linkType;
    private int versionCode;

    public String getChangeLog() {
        return changeLog;
    }

    public double getCreatedDate() {
        return createdDate;
    }

    public double getLastModifiedDate() {
        return lastModifiedDate;
    }

    public String getLink() {
        return link;
    }

    public app.model.LinkOpenType getLinkType() {
        return linkType;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public boolean isForceUpdate() {
        return forceUpdate;
    }

    public AppVersion setChangeLog(String changeLog) {
        this.changeLog = changeLog;
        return this;
    }

    public AppVersion setCreatedDate(double createdDate) {
        this.createdDate = createdDate;
        return this;
    }

    public AppVersion setForceUpdate(boolean forceUpdate) {
        this.forceUpdate = forceUpdate;
        return this;
    }

    public AppVersion setLastModifiedDate(double lastModifiedDate) {
        this.lastModifiedDate = lastModifiedDate;
        return this;
    }

    public AppVersion setLink(String link) {
        this.link = link;
        return this;
    }

    public AppVersion setLinkType(app.model.LinkOpenType linkType) {
        this.linkType = linkType;
        return this;
    }

    public AppVersion setVersionCode(int versionCode) {
        this.versionCode = versionCode;
        return this;
    }
}
