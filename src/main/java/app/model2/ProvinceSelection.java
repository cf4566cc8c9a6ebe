/*
 * Holds one province, typed EmptyModel; its setter returns void, so it cannot be chained.
 */
package app.model2;

/**
 * A holder of province information.
 */
public class ProvinceSelection extends BaseModel {

    private EmptyModel province;

    public EmptyModel getProvince() {
        return province;
    }

    public void setProvince(EmptyModel province) {
        this.province = province;
    }
}
