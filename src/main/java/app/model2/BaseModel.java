package app.model2;

/**
 * Base of the server entities: the id and name every entity carries.
 */
public class BaseModel {

    protected String id;

    protected String name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
