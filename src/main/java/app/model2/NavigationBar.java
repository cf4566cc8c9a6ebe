/*
 * Wraps the list of navigation items; the setter keeps the given list reference and returns this.
 */
package app.model2;

import java.util.List;

public class NavigationBar {
    private List<NavigationBarItem> navigationBarItems;

    public List<NavigationBarItem> getNavigationBarItems() {
        return navigationBarItems;
    }

    public NavigationBar setNavigationBarItems(List<NavigationBarItem> navigationBarItems) {
        this.navigationBarItems = navigationBarItems;
        return this;
    }
}
