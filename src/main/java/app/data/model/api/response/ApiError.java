/*
 * Holds an error's title and detail behind getters only; because it implements Serializable, it
 * can be written with Java serialization.
 */
package app.data.model.api.response;

import java.io.Serializable;

/**
 * The error part of a ServiceResponse.
 */
public class ApiError implements Serializable {

    private String title;

    private String detail;

    public String getTitle() {
        return title;
    }

    public String getDetail() {
        return detail;
    }
}
