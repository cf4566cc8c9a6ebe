/*
 * Describes one stored file by its content type, size, storage type and string-to-string metadata.
 * setMetadata and setStoreType return this for chaining, while setContentType and setSize return
 * void.
 */
package app.model2;

import app.model.VideoSource;
import java.util.HashMap;

public class MediaFile extends BaseModel {
    private String contentType;
    private HashMap<String, String> metadata;
    /**
     * A boxed Long, so an unknown size stays null; unboxing it to a long then throws
     * NullPointerException.
     */
    private Long size;
    private VideoSource storeType;

    public String getContentType() {
        return contentType;
    }

    public HashMap<String, String> getMetadata() {
        return metadata;
    }

    public Long getSize() {
        return size;
    }

    public VideoSource getStoreType() {
        return storeType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public MediaFile setMetadata(HashMap<String, String> metadata) {
        this.metadata = metadata;
        return this;
    }

    public void setSize(Long size) {
        this.size = size;
    }

    public MediaFile setStoreType(VideoSource storeType) {
        this.storeType = storeType;
        return this;
    }
}
