/*
 * Robolectric UI tests that start MainActivity on a fixed-size screen and drive the catalogue
 * screens by finding shown text, clicking the nearest clickable view and then checking which
 * fragment sits in R.id.content and what the in-process AppRun.server collections hold. The main
 * field, set by start(), is the root that every lookup helper searches. The server collections
 * outlive a single test, so tests that write to them put the seeded values back in finally blocks,
 * and @After takes the activity off the shared Analytics bus. waitFor, tap and tapInDialog each
 * let queued work run through AppRun.runUntil before the next step reads the screen.
 */
package com.lannonex.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.RatingBar;

import com.google.android.material.tabs.TabLayout;
import com.lannonex.app.view.activities.LoginActivity;
import com.lannonex.app.view.document.AddProductCommentFragment;
import com.lannonex.app.view.document.AddStoreCommentFragment;
import com.lannonex.app.view.document.DocumentCommentsFragment;
import com.lannonex.app.view.document.FilterFragment;
import com.lannonex.app.view.document.FilterFragment2;
import com.lannonex.app.view.document.ProductDetailFragment;
import com.lannonex.app.view.document.ProductListFragment;
import com.lannonex.app.view.document.SearchFragment;
import com.lannonex.app.view.document.ShoppingListFragment;
import com.lannonex.app.view.document.StoreFragment2;
import org.robolectric.shadows.ShadowDialog;
import java.util.ArrayList;
import java.util.List;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;
import com.lannonex.app.view.activities.MainActivity;
import com.lannonex.app.view.document.CategoriesFragment;
import com.lannonex.app.view.document.CategoriesFragment2;
import com.lannonex.app.view.document.ProductListFragment3;
import com.lannonex.app.view.document.ProductListFragment2;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;


import shared.messaging.bus.Analytics;

/** The catalogue jobs (issue 8): categories, search, product and store lists, filters, detail, bookmarks, reviews, store page. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
public class CatalogueTest {
    private MainActivity main;

    /** The bus is process-wide and MainActivity stays on its channel after it is gone: take this test's off. */
    @After
    public void leaveTheBus() {
        if (main != null) Analytics.getInstance().unregister(main, MainActivity.class.getSimpleName());
    }

    @Test
    public void categoryRouteShowsTheCategoriesAndATapListsTheCategoryProducts() throws Exception {
        start();
        AppRun.tapSlide(main, "Shop by category");
        assertTrue(top() instanceof CategoriesFragment);
        waitFor("Stores");
        shot("J14-categories");
        AppRun.scrollTo(main, "Nature");
        // The scroll comes first so that a missing Nature means this tenant shows no such
        // category, not that it is off-screen; the content-store test below does show Nature.
        assertNull("no document categories", withText("Nature"));
        tap("Shoes"); // in the Products section
        waitFor("Trail Runner");
        shot("J14-shoes-products");
        // Tapping a product category opens the product list; Linen Shirt belongs to another
        // category and must not appear.
        assertTrue(top() instanceof ProductListFragment2);
        assertNotNull(withText("City Sneaker"));
        assertNull(withText("Linen Shirt"));
    }

    @Test
    public void aCategorysStoresFromTheCategoriesAreNarrowedByTheStoreFilter() throws Exception {
        start();
        AppRun.tapSlide(main, "Shop by category");
        tap("Clothing"); // in the Stores section
        waitFor("Stride Outlet");
        assertTrue(top() instanceof ProductListFragment);
        assertNotNull(withText("Northwind Tailors"));
        shot("J19-category-stores");
        for (String flag : new String[]{"Sells brands", "On sale"}) { // Stride Outlet's flags, each a small picture
            android.widget.ImageView picture = (android.widget.ImageView) DocumentsTest.withDescription(AppRun.root(main), flag);
            // The flag must be drawn and smaller than 48dp in pixels; at a density of 2, for
            // example, its height must be under 96.
            assertTrue(flag, picture.getDrawable() != null && picture.getHeight() > 0 && picture.getHeight() < 48 * picture.getResources().getDisplayMetrics().density);
        }
        main.findViewById(R.id.img_filter).performClick();
        // The condition never holds, so this call only lets the work queued by the click run, such
        // as the fragment transaction, before top() is read.
        AppRun.runUntil(() -> false);
        assertTrue(top() instanceof FilterFragment);
        // The filter starts with the last entry of each list chosen; the user takes them off and chooses On sale.
        for (String chosen : new String[]{"Black", "Leather", "Northwind"}) tap(chosen);
        waitFor("On sale").performClick();
        shot("J19-store-filter");
        // Submit can sit below the visible area; scrollTo reports whether it could bring the view
        // into sight.
        assertTrue(AppRun.scrollTo(main, waitFor("Submit")));
        tap("Submit");
        waitFor("Stride Outlet");
        assertTrue(top() instanceof ProductListFragment);
        shot("J19-filtered-stores");
        // Northwind Tailors lacks the On sale flag chosen in the filter.
        assertNull(withText("Northwind Tailors"));
    }

    @Test
    public void aContentStoresCategoryLinkOpensTheDocumentCategories() throws Exception {
        // As a deployment of a content-store tenant has it: its settings stored before the app starts.
        RuntimeEnvironment.getApplication().getSharedPreferences("NODINO", 0).edit().putString("TENANT_MODEL", "{\"tenantType\":\"CONTENT_STORE\"}").commit();
        start();
        AppRun.tapSlide(main, "Shop by category");
        assertTrue(top() instanceof CategoriesFragment2);
        tap("Nature");
        waitFor("Forest Walk");
        shot("J14-content-store-nature");
        assertTrue(top() instanceof ProductListFragment3);
        assertNotNull(withText("Ocean Life"));
        assertNull(withText("Space Series"));
        main.findViewById(R.id.img_filter).performClick();
        // find only returns shown views, so this waits for both the filter fragment and its price
        // slider to be on screen.
        AppRun.runUntil(() -> top() instanceof FilterFragment2 && find(com.crystal.crystalrangeseekbar.widgets.CrystalRangeSeekbar.class) != null);
        assertTrue("the category's price range", AppRun.scrollTo(main, find(com.crystal.crystalrangeseekbar.widgets.CrystalRangeSeekbar.class)));
        shot("J16-content-store-filter");
    }

    @Test
    public void productSearchFindsProductsByNameAndCategory() throws Exception {
        start();
        AppRun.tapSlide(main, "Search products");
        assertTrue(top() instanceof SearchFragment);
        waitFor("Shoes");
        ((EditText) find(EditText.class)).setText("runner");
        tap("Shoes");
        tap("Stores");
        // The final Products tap leaves the search on products, as the ProductListFragment2 result
        // below confirms.
        tap("Products");
        shot("J17-search");
        tap("Search");
        waitFor("Trail Runner");
        assertTrue(top() instanceof ProductListFragment2);
        // City Sneaker is in Shoes but its name does not match "runner".
        assertNull(withText("City Sneaker"));
    }

    @Test
    public void productFilterNarrowsTheCategoryListByBrands() throws Exception {
        openShoes();
        assertNotNull(withText("City Sneaker"));
        main.findViewById(R.id.img_filter).performClick();
        AppRun.runUntil(() -> false);
        assertTrue(top() instanceof FilterFragment);
        waitFor("Stride");
        tap("Northwind");
        tap("Stride");
        shot("J18-filter");
        // The chosen brand and the one left keep their words readable, and look apart.
        View northwind = (View) withText("Northwind").getParent(), stride = (View) withText("Stride").getParent();
        // Each brand's text against its own chip background must reach a contrast ratio of at
        // least 4.5.
        assertTrue(contrast(northwind, "Northwind") >= 4.5 && contrast(stride, "Stride") >= 4.5);
        // The chosen and unchosen chips must paint different background colours.
        assertNotEquals(corner(northwind), corner(stride));
        assertTrue("the yellow headings read", contrast(main.findViewById(R.id.layout_filters), "Brands") >= 4.5);
        tap("Northwind"); // both brands chosen: either brand's shoes
        tap("Submit");
        waitFor("Trail Runner");
        assertTrue(top() instanceof ProductListFragment2);
        assertNotNull(withText("City Sneaker"));
        assertNull(withText("Linen Shirt"));
    }

    @Test
    public void bookmarkFromTheListWithoutLoginAsksForLogin() throws Exception {
        openShoes();
        // No user is logged in, so the bookmark control has to send the user to login.
        bookmarkIcon("Trail Runner").performClick();
        AppRun.runUntil(() -> false);
        // getNextStartedActivity takes the newest started intent off Robolectric's queue.
        Intent login = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // Nothing may be stored when the login redirect happens instead.
        assertEquals(0, AppRun.server.collection("productFavorites").size());
    }

    @Test
    public void bookmarkFromTheListIsKeptForTheUser() throws Exception {
        AppRun.logIn("u1");
        try {
            openShoes();
            bookmarkIcon("City Sneaker").performClick();
            AppRun.runUntil(() -> AppRun.server.collection("productFavorites").size() > 0);
            // The stored favourite refers to the product by its id; p2 is City Sneaker.
            assertEquals("p2", AppRun.server.collection("productFavorites").get(0).getAsJsonObject().get("product").getAsString());
            shot("J18-bookmarked");
        } finally {
            // Other tests expect productFavorites to be empty, so the entry added here is removed.
            AppRun.server.collection("productFavorites").remove(0);
        }
    }

    @Test
    public void productDetailShowsPriceAndTheChosenVariantsStock() throws Exception {
        openShoes();
        tap("Trail Runner");
        assertTrue(top() instanceof ProductDetailFragment);
        waitFor("Blue");
        assertNotNull(withText("108"));
        assertNotNull(withText("120 Toman"));
        shot("J20-detail-red");
        tap("Blue");
        // The Blue variant has no stock, so the detail page shows this status and refuses to add
        // it to the cart.
        waitFor("Not exist");
        tap("Add to cart");
        assertNotNull(AppRun.inDialog("Product is out of stock"));
        shot("J20-detail-blue");
        // The dialog is dismissed so that later inDialog lookups find the next dialog rather than
        // this one.
        ShadowDialog.getLatestDialog().dismiss();
        addRelatedToCart("City Sneaker", "pc-2-black");
    }

    /** Taps the add control of the related product's row and sees the product in the cart. */
    private void addRelatedToCart(String product, String configId) throws Exception {
        // On a related-product row, the last child is the add-to-cart control rather than a
        // bookmark.
        bookmarkIcon(product).performClick();
        AppRun.runUntil(() -> AppRun.inDialog("Product added to cart successfully") != null);
        assertNotNull(AppRun.inDialog("Product added to cart successfully"));
        ShadowDialog.getLatestDialog().dismiss();
        // Quoting the config id keeps a longer id that merely contains it from passing the check.
        assertTrue(AppRun.server.collection("orders").toString().contains("\"" + configId + "\""));
    }

    @Test
    public void bookmarksAreAddedListedAndRemoved() throws Exception {
        AppRun.logIn("u1");
        openShoes();
        tap("Trail Runner");
        waitFor("Add to bookmarks");
        tap("Add to bookmarks");
        AppRun.runUntil(() -> AppRun.inDialog("Product added to bookmarks") != null);
        assertNotNull(AppRun.inDialog("Product added to bookmarks"));
        ShadowDialog.getLatestDialog().dismiss();
        ProfileTest.tapTab(main, MainActivity.PROFILE_TAB_INDEX);
        tap("Shopping list");
        assertTrue(top() instanceof ShoppingListFragment);
        waitFor("Trail Runner");
        shot("J22-next-buying-list");
        // In the shopping list, the last child of the row is the remove control.
        tap(removeIcon("Trail Runner"));
        tapInDialog("Yes");
        // The UI confirms the removal only after the Yes dialog, so this waits until the server
        // store is empty.
        AppRun.runUntil(() -> AppRun.server.collection("productFavorites").size() == 0);
        assertEquals(0, AppRun.server.collection("productFavorites").size());
        waitFor("Nothing found");
    }

    @Test
    public void productReviewsAreListedLikedAndWritten() throws Exception {
        AppRun.logIn("u1");
        // New comments are appended, so the first one written lands at index seeded.
        int seeded = AppRun.server.collection("productComments").size();
        try {
            openShoes();
            tap("Trail Runner");
            waitFor("Comments");
            tapTab("Comments");
            waitFor("Fits well and grips on wet rock.");
            shot("J23-detail-comments");
            tap("All comments");
            assertTrue(top() instanceof DocumentCommentsFragment);
            waitFor("Light and cheap in the sale.");
            tap("Like");
            // pcm-1 is seeded with 2 likes, so one like brings it to 3.
            AppRun.runUntil(() -> AppRun.server.find("productComments", "id", "pcm-1").get("like").getAsInt() == 3);
            assertEquals(3, AppRun.server.find("productComments", "id", "pcm-1").get("like").getAsInt());
            tap("Add comment");
            assertTrue(top() instanceof AddProductCommentFragment);
            tap("Submit");
            // An empty form is rejected with this dialog and nothing is sent; the next assertion
            // checks that the count is unchanged.
            assertNotNull(AppRun.inDialog("Please enter data correctly"));
            ShadowDialog.getLatestDialog().dismiss();
            assertEquals(seeded, AppRun.server.collection("productComments").size());
            ((RatingBar) find(RatingBar.class)).setRating(4);
            // The first shown EditText takes the title and the second the body, as the stored
            // title checked below shows.
            editTexts().get(0).setText("Good grip");
            editTexts().get(1).setText("Held on a muddy trail.");
            shot("J23-write-review");
            tap("Submit");
            AppRun.runUntil(() -> AppRun.server.collection("productComments").size() > seeded);
            JsonObject written = AppRun.server.collection("productComments").get(seeded).getAsJsonObject();
            assertEquals("Good grip", written.get("title").getAsString());
            assertEquals(4, written.get("rate").getAsInt());
            assertEquals("p1", written.getAsJsonObject("product").get("id").getAsString());
        } finally {
            // Restores pcm-1 to 2 likes with an empty votes object and drops every appended
            // comment, whether or not the test passed.
            AppRun.server.find("productComments", "id", "pcm-1").addProperty("like", 2);
            AppRun.server.find("productComments", "id", "pcm-1").add("votes", new JsonObject());
            while (AppRun.server.collection("productComments").size() > seeded) AppRun.server.collection("productComments").remove(seeded);
        }
    }

    @Test
    public void aDislikeAddsOneToTheReviewsDislikes() throws Exception {
        AppRun.logIn("u1");
        openShoes();
        tap("Trail Runner");
        waitFor("Comments");
        tapTab("Comments");
        // The review with 2 likes and no dislikes.
        dislikeAddsOne("Fits well and grips on wet rock.", "productComments", "pcm-1");
    }

    /**
     * Taps Dislike under the review with this text; the stored review and the row show one dislike.
     * The stored review gets its dislikes and votes back afterwards.
     */
    private void dislikeAddsOne(String text, String collection, String id) throws Exception {
        try {
            // The review text and its action controls share a parent; child 4 is the dislike
            // group, holding its label at 0 and its count at 1.
            ViewGroup review = (ViewGroup) waitFor(text).getParent();
            ViewGroup dislike = (ViewGroup) review.getChildAt(4);
            assertEquals("Dislike", ((android.widget.TextView) dislike.getChildAt(0)).getText().toString());
            tap(dislike.getChildAt(0));
            // The stored dislike count must reach 1 before the row's count is read.
            AppRun.runUntil(() -> AppRun.server.find(collection, "id", id).get("dislike").getAsInt() == 1);
            assertEquals("1", ((android.widget.TextView) dislike.getChildAt(1)).getText().toString());
        } finally {
            // Puts back the seeded state of no dislikes and no votes, so the test can run again.
            AppRun.server.find(collection, "id", id).addProperty("dislike", 0);
            AppRun.server.find(collection, "id", id).add("votes", new JsonObject());
        }
    }

    /** The product search, with Stores and Shoes chosen: the stores that sell shoes. */
    private void openShoeStores() throws Exception {
        start();
        AppRun.tapSlide(main, "Search products");
        waitFor("Shoes");
        tap("Stores");
        // The picker starts with its last category (Audio) chosen; the user takes it off and chooses Shoes.
        tap("Audio");
        tap("Shoes");
        shot("J19-store-search");
        tap("Search");
        waitFor("Stride Outlet");
        assertTrue(top() instanceof ProductListFragment);
    }

    @Test
    public void storeListOpensTheStorePageWhereReviewsAndSpamReportsAreSent() throws Exception {
        AppRun.logIn("u1");
        int seeded = AppRun.server.collection("storeComments").size();
        try {
            openShoeStores();
            assertNotNull(withText("Northwind Tailors"));
            // Volta Store does not sell shoes.
            assertNull(withText("Volta Store"));
            shot("J19-stores");
            tap("Stride Outlet");
            assertTrue(top() instanceof StoreFragment2);
            waitFor("1 Strand, London");
            tapTab("Comments");
            waitFor("Helped me find the right size.");
            shot("J25-store");
            main.findViewById(R.id.layout_store_spam).performClick();
            tapInDialog("Yes");
            // Reporting spam once brings store-1's counter from 0 to 1.
            AppRun.runUntil(() -> AppRun.server.find("stores", "id", "store-1").get("spamReports").getAsInt() == 1);
            assertEquals(1, AppRun.server.find("stores", "id", "store-1").get("spamReports").getAsInt());
            // The dialog shown after the report is closed before moving to the next tab.
            ShadowDialog.getLatestDialog().dismiss();
            tapTab("Related products");
            addRelatedToCart("City Sneaker", "pc-2-black");
            tapTab("Comments");
            tap("Add comment");
            assertTrue(top() instanceof AddStoreCommentFragment);
            ((RatingBar) find(RatingBar.class)).setRating(3);
            editTexts().get(0).setText("Busy on Saturdays");
            editTexts().get(1).setText("Come early.");
            tap("Submit");
            AppRun.runUntil(() -> AppRun.server.collection("storeComments").size() > seeded);
            JsonObject written = AppRun.server.collection("storeComments").get(seeded).getAsJsonObject();
            assertEquals("store-1", written.getAsJsonObject("store").get("id").getAsString());
            assertEquals(3, written.get("rate").getAsInt());
        } finally {
            // Clears the counter and the reporter list so the report can be made again, and drops
            // the store comments written here.
            AppRun.server.find("stores", "id", "store-1").addProperty("spamReports", 0);
            AppRun.server.find("stores", "id", "store-1").remove("spamReporters");
            while (AppRun.server.collection("storeComments").size() > seeded) AppRun.server.collection("storeComments").remove(seeded);
        }
    }

    @Test
    public void aStoreReviewsDislikeAddsOneToItsDislikes() throws Exception {
        AppRun.logIn("u1");
        openShoeStores();
        tap("Stride Outlet");
        waitFor("1 Strand, London");
        tapTab("Comments");
        // The review with 1 like and no dislikes.
        dislikeAddsOne("Helped me find the right size.", "storeComments", "scm-1");
    }

    private void openShoes() throws Exception {
        start();
        AppRun.tapSlide(main, "Shop by category");
        tap("Shoes");
        waitFor("Trail Runner");
    }

    /** The last picture of a product row: its bookmark icon (on a related product, its add control). */
    private View bookmarkIcon(String product) throws Exception {
        ViewGroup row = (ViewGroup) waitFor(product).getParent();
        // The row's last child is taken to be its trailing icon; the view must be a direct child
        // of the row.
        return row.getChildAt(row.getChildCount() - 1);
    }

    private View removeIcon(String product) throws Exception {
        return bookmarkIcon(product);
    }

    private void tapTab(String text) throws Exception {
        TabLayout tabs = (TabLayout) find(TabLayout.class);
        for (int index = 0; index < tabs.getTabCount(); index++) {
            // contentEquals compares the tab's CharSequence text by content; every tab whose text
            // matches is selected.
            if (text.contentEquals(tabs.getTabAt(index).getText())) tabs.getTabAt(index).select();
        }
        AppRun.runUntil(() -> false);
    }

    private void tapInDialog(String text) throws Exception {
        AppRun.runUntil(() -> AppRun.inDialog(text) != null);
        View view = AppRun.inDialog(text);
        assertNotNull("in dialog: " + text, view);
        tap(view);
    }

    /**
     * Returns the first shown view of the type in depth-first, parent-before-child order, or null.
     */
    private View find(Class<?> type) {
        List<View> found = new ArrayList<>();
        collect(main.getWindow().getDecorView(), type, found);
        return found.isEmpty() ? null : found.get(0);
    }

    private List<EditText> editTexts() {
        List<View> found = new ArrayList<>();
        collect(main.getWindow().getDecorView(), EditText.class, found);
        List<EditText> out = new ArrayList<>();
        for (View view : found) out.add((EditText) view);
        return out;
    }

    private static void collect(View view, Class<?> type, List<View> found) {
        // isShown also requires every ancestor to be visible, so views inside hidden containers
        // are never collected even though the walk still visits them.
        if (view.isShown() && type.isInstance(view)) found.add(view);
        if (view instanceof ViewGroup) {
            for (int index = 0; index < ((ViewGroup) view).getChildCount(); index++) collect(((ViewGroup) view).getChildAt(index), type, found);
        }
    }

    private void start() throws Exception {
        // startApp returns a handle whose get() gives the started activity; every later lookup
        // searches this activity.
        main = (MainActivity) AppRun.startApp().get();
    }

    private Fragment top() {
        // The screen on top is whatever fragment currently fills the R.id.content container.
        return main.getSupportFragmentManager().findFragmentById(R.id.content);
    }

    private View withText(String text) {
        return AppRun.withText(main.getWindow().getDecorView(), text);
    }

    private View waitFor(String text) throws Exception {
        AppRun.runUntil(() -> withText(text) != null);
        View view = withText(text);
        // A screenshot is saved before the assertion fails, so the screen at the time of failure
        // is kept.
        if (view == null) shot("missing-" + text);
        assertNotNull("shown: " + text, view);
        return view;
    }

    /** Taps the text, or the nearest view around it that takes taps (in a row, the picture beside it). */
    private void tap(String text) throws Exception {
        tap(waitFor(text));
    }

    /**
     * Walks up from the view; at each level it takes the view itself if it has a click listener,
     * otherwise its first child that has one; for example, a text in a row whose sibling picture
     * is clickable gets the picture tapped.
     */
    private void tap(View view) throws Exception {
        View target = null;
        for (View at = view; target == null && at != null; at = at.getParent() instanceof View ? (View) at.getParent() : null) {
            if (at.hasOnClickListeners()) target = at;
            for (int index = 0; target == null && at instanceof ViewGroup && index < ((ViewGroup) at).getChildCount(); index++) {
                if (((ViewGroup) at).getChildAt(index).hasOnClickListeners()) target = ((ViewGroup) at).getChildAt(index);
            }
        }
        assertNotNull("tappable", target);
        target.performClick();
        // The condition never holds, so this only lets the click's queued work run before the next
        // step.
        AppRun.runUntil(() -> false);
    }

    /** The colour a view paints at its top-left corner, inside its padding: its background. */
    private static int corner(View view) {
        // The view must already be laid out, because createBitmap rejects a width or height of 0.
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(view.getWidth(), view.getHeight(), android.graphics.Bitmap.Config.ARGB_8888);
        view.draw(new android.graphics.Canvas(bitmap));
        // Pixel (1,1) falls just inside the edge, where the background shows rather than text or
        // an outline.
        return bitmap.getPixel(1, 1);
    }

    /** The contrast ratio between the text's colour and the background of the view that holds it. */
    private double contrast(View holder, String text) {
        double a = luminance(((android.widget.TextView) AppRun.withText(holder, text)).getCurrentTextColor()), b = luminance(corner(holder));
        // The WCAG contrast ratio; for example, black text (luminance 0) on white (luminance 1)
        // gives 1.05 / 0.05 = 21.
        return (Math.max(a, b) + 0.05) / (Math.min(a, b) + 0.05);
    }

    private static double luminance(int color) {
        double l = 0;
        int[] shifts = {16, 8, 0};
        double[] weights = {0.2126, 0.7152, 0.0722};
        for (int i = 0; i < 3; i++) {
            // Takes red, green and blue in turn from the packed ARGB int, ignoring alpha, and
            // scales each channel to 0–1.
            double c = ((color >> shifts[i]) & 0xff) / 255.0;
            // Linearises each sRGB channel and weights it; white gives 1 for every channel, so the
            // weights sum to 1.0, while black gives 0.
            l += weights[i] * (c <= 0.03928 ? c / 12.92 : Math.pow((c + 0.055) / 1.055, 2.4));
        }
        return l;
    }

    private void shot(String name) throws Exception {
        // Saves an image of the current screen under the given name.
        AppRun.screenshot(main, name);
    }
}
