/*
 * Names one sort key and its direction, and is the type SearchRequest.addOrder collects.
 */
package api.request.model;

public class SortOrder {

    /**
     * A boxed Boolean. The constructor always sets it, but setASC(null) can leave it null.
     */
    private Boolean  isASC;
    private String name;

    public SortOrder(String name, boolean isASC) {
        setName(name);
        setASC(isASC);
    }

    public Boolean getASC() {
        return isASC;
    }

    public String getName() {
        return name;
    }

    public SortOrder setASC(Boolean ASC) {
        isASC = ASC;
        return this;
    }

    public SortOrder setName(String name) {
        this.name = name;
        return this;
    }
}
