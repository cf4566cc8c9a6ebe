/*
 * One navigation entry: title, text content, icon file, target page and a priority number, each
 * with a chaining setter.
 */
package app.model2;

public class NavigationBarItem extends BaseModel {
    private String content;
    private MediaFile iconFile;
    private Page page;
    /**
     * priority reads 0 when never set; neither this class nor NavigationBar sorts by it, so items
     * keep the order of the list they arrive in.
     */
    private int priority;
    private String title;

    public String getContent() {
        return content;
    }

    public MediaFile getIconFile() {
        return iconFile;
    }

    public Page getPage() {
        return page;
    }

    public int getPriority() {
        return priority;
    }

    public String getTitle() {
        return title;
    }

    public NavigationBarItem setContent(String content) {
        this.content = content;
        return this;
    }

    public NavigationBarItem setIconFile(MediaFile iconFile) {
        this.iconFile = iconFile;
        return this;
    }

    public NavigationBarItem setPage(Page page) {
        this.page = page;
        return this;
    }

    public NavigationBarItem setPriority(int priority) {
        this.priority = priority;
        return this;
    }

    public NavigationBarItem setTitle(String title) {
        this.title = title;
        return this;
    }
}
