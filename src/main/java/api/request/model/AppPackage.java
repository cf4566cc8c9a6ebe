/*
 * Holds the identity of an app build as a mutable bean: a Market and a Platform value, a package
 * name and a numeric version code, plus the id inherited from BaseEntity. Each setter returns
 * this, so the fields can be filled in one chained expression.
 */
package api.request.model;

import app.model.Market;
import app.model.Platform;

public class AppPackage extends BaseEntity {


    private Market market;

    private String packageName;

    private Platform platform;

    /**
     * This is a primitive long, so an unset version code reads as 0 rather than null.
     */
    private long versionCode;

    public Market getMarket() {
        return market;
    }

    public String getPackageName() {
        return packageName;
    }

    public Platform getPlatform() {
        return platform;
    }

    public long getVersionCode() {
        return versionCode;
    }

    public AppPackage setMarket(Market market) {
        this.market = market;
        return this;
    }

    public AppPackage setPackageName(String packageName) {
        this.packageName = packageName;
        return this;
    }

    public AppPackage setPlatform(Platform platform) {
        this.platform = platform;
        return this;
    }

    public AppPackage setVersionCode(long versionCode) {
        this.versionCode = versionCode;
        return this;
    }
}
