/*
 * Builds a file's URL by appending general/v1/file/ and the file's id to the web API base.
 */
package app.model2;

import app.config.ApiUrls;

public class FileUrls {
    static public String getStaticFileUrl(MediaFile file, Boolean web) {
        return ApiUrls.getWebApiUrl(web) + "general/v1/file/" + file.getId();
    }
}
