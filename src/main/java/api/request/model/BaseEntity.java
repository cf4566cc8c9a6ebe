/*
 * Supplies the shared string id. setId returns BaseEntity, not the subclass type.
 */
package api.request.model;

public class BaseEntity {

    protected String id;

    public String getId() {
        return id;
    }

    public BaseEntity setId(String id) {
        this.id = id;
        return this;
    }
}
