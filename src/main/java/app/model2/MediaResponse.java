/*
 * Models a nested media response: request holds MediaFiles, whose files hold ProgressiveFiles,
 * whose progressive list holds sources each carrying one url. A caller reaches a url through
 * getRequest().getFiles().getProgressive(), and any link in that chain may be null.
 */
package app.model2;

import java.util.List;

public class MediaResponse {
    private MediaFiles request;

    public MediaFiles getRequest() {
        return request;
    }

    public MediaResponse setRequest(MediaFiles request) {
        this.request = request;
        return this;
    }

    /**
     * The inner classes are not static, so code outside needs an enclosing instance to construct
     * one, as in response.new ProgressiveFiles().
     */
    public class ProgressiveFiles {
        private List<ProgressiveSource> progressive;

        public List<ProgressiveSource> getProgressive() {
            return progressive;
        }

        public ProgressiveFiles setProgressive(List<ProgressiveSource> progressive) {
            this.progressive = progressive;
            return this;
        }
    }

    public class MediaFiles {
        private ProgressiveFiles files;

        public ProgressiveFiles getFiles() {
            return files;
        }

        public MediaFiles setFiles(ProgressiveFiles files) {
            this.files = files;
            return this;
        }
    }

    public class ProgressiveSource {
        private String url;

        public String getUrl() {
            return url;
        }

        public ProgressiveSource setUrl(String url) {
            this.url = url;
            return this;
        }
    }
}
