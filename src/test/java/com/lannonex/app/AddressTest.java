/*
 * Drives the signed-in user's address screens through the running app and checks each result both
 * on screen and in the server's "addresses" collection. openAddresses logs in as u1, goes from
 * Profile to My address and waits until the list has loaded with "Office" showing. Each test then
 * taps, types and picks spinner items as a user would. The collection is deep-copied before login
 * and written back in place after every test, so deletions, additions and edits do not reach the
 * next test. runUntil returns quietly when its time runs out, so the asserts after each wait are
 * what make a test fail.
 */
package com.lannonex.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.Spinner;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lannonex.app.view.activities.MainActivity;
import com.lannonex.app.view.document.AddAddressFragment;
import com.lannonex.app.view.document.AddressFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;


/** J13: the signed-in user's addresses, listed, added, edited and deleted, and the form's own checks. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AddressTest {

    /**
     * Snapshot of the server's addresses taken by openAddresses; it stays null when a test fails
     * before that, and restore then leaves the collection as it is.
     */
    private JsonArray savedAddresses;

    /** Signs in, starts the app and taps the Profile tab's My address row. */
    private MainActivity openAddresses() throws Exception {
        // AppRun.server() also starts the server and sets AppRun.server, which stored and restore
        // read directly; the copy is deep so that edits to the live address objects, such as a
        // changed street, do not reach the snapshot.
        savedAddresses = AppRun.server().collection("addresses").deepCopy();
        AppRun.logIn("u1");
        MainActivity main = ProfileTest.openProfile();
        ProfileTest.tapRow(main, "My address");
        // All three conditions matter: the address fragment, no progress wheel left under the
        // content, and "Office" drawn; without them a test could read a half-loaded list.
        AppRun.runUntil(() -> AppRun.shown(main) instanceof AddressFragment && !busy(main.findViewById(R.id.content))
                && AppRun.withText(AppRun.root(main), "Office") != null);
        return main;
    }

    /**
     * Runs after every test, passing or failing, so the next test sees the seeded addresses again.
     */
    @After
    public void restore() {
        ProfileTest.closeApp();
        if (savedAddresses != null) {
            // The same array is emptied and refilled in place rather than replaced; removing index
            // 0 until the size is zero clears it.
            JsonArray addresses = AppRun.server.collection("addresses");
            while (addresses.size() > 0) addresses.remove(0);
            addresses.addAll(savedAddresses);
        }
    }

    /**
     * Looks an address up on the server by its name, and the first match wins; null when none
     * matches, which the delete test uses to prove the removal.
     */
    private static JsonObject stored(String name) {
        for (JsonElement address : AppRun.server.collection("addresses")) {
            if (name.equals(address.getAsJsonObject().get("name").getAsString())) return address.getAsJsonObject();
        }
        return null;
    }

    /** Opens the form and waits for the provinces and the cities of the selected one. */
    private static void awaitForm(MainActivity main) throws Exception {
        // An adapter on spinner_city means the cities of the selected province have arrived, and
        // no progress wheel means the form has finished loading.
        AppRun.runUntil(() -> AppRun.shown(main) instanceof AddAddressFragment && main.findViewById(R.id.spinner_city) != null
                && ((Spinner) main.findViewById(R.id.spinner_city)).getAdapter() != null && !busy(main.findViewById(R.id.content)));
    }

    /** The shown list under view, or null. */
    private static androidx.recyclerview.widget.RecyclerView list(View view) {
        // Depth-first search for the first RecyclerView that is shown; a hidden one is not
        // returned, though its children are still searched. Used to wait on the address list's
        // item count.
        if (view instanceof androidx.recyclerview.widget.RecyclerView && view.isShown()) return (androidx.recyclerview.widget.RecyclerView) view;
        if (view instanceof android.view.ViewGroup) {
            for (int index = 0; index < ((android.view.ViewGroup) view).getChildCount(); index++) {
                androidx.recyclerview.widget.RecyclerView found = list(((android.view.ViewGroup) view).getChildAt(index));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Lets the app run for two seconds of its time: spinners report their selection a frame later. */
    private static void settle() throws Exception {
        // A one-element array because the lambda may only change an effectively final variable;
        // the condition first holds on its 21st check, after runUntil has idled 20 steps of 100
        // ms, that is 2 s.
        int[] ticks = {0};
        AppRun.runUntil(() -> ++ticks[0] > 20);
    }

    /** Whether a progress wheel shows on the screen's content. */
    static boolean busy(View view) {
        // isShown is false when the view or any ancestor is hidden, so a wheel in a hidden layout
        // does not count as busy.
        if (view instanceof android.widget.ProgressBar && view.isShown()) return true;
        if (view instanceof android.view.ViewGroup) {
            for (int index = 0; index < ((android.view.ViewGroup) view).getChildCount(); index++) {
                if (busy(((android.view.ViewGroup) view).getChildAt(index))) return true;
            }
        }
        return false;
    }

    @Test
    public void listShowsTheUsersAddressesAndDeleteRemovesOne() throws Exception {
        MainActivity main = openAddresses();
        AppRun.screenshot(main, "J13-addresses");
        assertNotNull(AppRun.withText(AppRun.root(main), "Office"));
        // withText returns the first match in view order, and the test expects that to be the row
        // of "Home", whose removal it then checks on the server.
        AppRun.withText(AppRun.root(main), "Delete").performClick();
        AppRun.runUntil(() -> AppRun.inDialog("Yes") != null);
        AppRun.screenshot(main, "J13-delete-ask");
        AppRun.inDialog("Yes").performClick();
        AppRun.runUntil(() -> AppRun.inDialog("Address removed") != null);
        // Checked while the confirmation dialog still shows: the server has already dropped the
        // record by then.
        assertNull(stored("Home"));
        AppRun.inDialog("OK").performClick();
        // The wait ends only when Home is gone and Office is still listed under the content frame;
        // the asserts repeat the conditions because the wait itself never fails.
        AppRun.runUntil(() -> AppRun.withText(main.findViewById(R.id.content), "Home") == null && AppRun.withText(main.findViewById(R.id.content), "Office") != null);
        assertNull(AppRun.withText(main.findViewById(R.id.content), "Home"));
        assertNotNull(AppRun.withText(main.findViewById(R.id.content), "Office"));
    }

    @Test
    public void addedAddressIsStoredWithTheChosenCityAndListed() throws Exception {
        MainActivity main = openAddresses();
        // Swipes until the whole Add address row is in view; false after ten swipes without it.
        assertTrue("Add address shows", AppRun.scrollTo(main, AppRun.withText(AppRun.root(main), "Add address")));
        ProfileTest.tapRow(main, "Add address");
        awaitForm(main);
        ((Spinner) main.findViewById(R.id.spinner_province)).setSelection(1);
        // Choosing the second province loads its cities; waiting for exactly two cities starting
        // with "ct3" makes sure the spinner holds the new province's list and not the first
        // province's.
        AppRun.runUntil(() -> ((Spinner) main.findViewById(R.id.spinner_city)).getCount() == 2
                && "ct3".equals(((app.model2.ProvinceSelection) ((Spinner) main.findViewById(R.id.spinner_city)).getItemAtPosition(0)).getId()));
        // Spinners report a selection a frame later, so the province's selection is let through
        // before a city is chosen.
        settle();
        ((Spinner) main.findViewById(R.id.spinner_city)).setSelection(1);
        // Gives the city selection its frame before the selected item is read.
        settle();
        assertEquals("Kashan", ((app.model2.ProvinceSelection) ((Spinner) main.findViewById(R.id.spinner_city)).getSelectedItem()).getName());
        View root = AppRun.root(main);
        AppRun.withHint(root, "Address title").setText("Parents");
        AppRun.withHint(root, "First name").setText("Ali");
        AppRun.withHint(root, "Last name").setText("Rezaei");
        AppRun.withHint(root, "Phone number").setText("09130000003");
        AppRun.withHint(root, "Address").setText("7 Fin Garden Road");
        AppRun.withHint(root, "Postal code").setText("8731234567");
        // A condition that never holds makes runUntil run all 200 steps, 20 s of app time, so the
        // typed text and spinners are drawn before the screenshot.
        AppRun.runUntil(() -> false);
        AppRun.screenshot(main, "J13-add-address");
        ProfileTest.tapRow(main, "Save");
        AppRun.runUntil(() -> AppRun.inDialog("Address added") != null);
        // The save has reached the server once the success dialog shows, so the stored record can
        // be read before OK is tapped; the city is stored as an object with its own name.
        JsonObject added = stored("Parents");
        assertEquals("Kashan", added.getAsJsonObject("city").get("name").getAsString());
        assertEquals("Ali", added.get("firstName").getAsString());
        assertEquals("8731234567", added.get("postalCode").getAsString());
        AppRun.inDialog("OK").performClick();
        // Three rows means the two seeded addresses plus the new one.
        AppRun.runUntil(() -> AppRun.shown(main) instanceof AddressFragment && list(main.findViewById(R.id.content)) != null
                && list(main.findViewById(R.id.content)).getAdapter() != null && list(main.findViewById(R.id.content)).getAdapter().getItemCount() == 3);
        // Position 2 is the third row, where the test expects the new address; scrolling there
        // binds that row so its title can be found.
        list(main.findViewById(R.id.content)).scrollToPosition(2);
        AppRun.runUntil(() -> AppRun.withText(AppRun.root(main), "Parents") != null);
        assertNotNull(AppRun.withText(AppRun.root(main), "Parents"));
    }

    @Test
    public void editKeepsTheCityAndSavesTheChange() throws Exception {
        MainActivity main = openAddresses();
        // The first Edit belongs to Home, as the street and the stored record checked below show.
        AppRun.withText(AppRun.root(main), "Edit").performClick();
        awaitForm(main);
        // Full 20 s wait so the form has been filled from the stored address before its field is
        // read.
        AppRun.runUntil(() -> false);
        assertEquals("12 Valiasr Street", AppRun.withHint(AppRun.root(main), "Address").getText().toString());
        AppRun.withHint(AppRun.root(main), "Address").setText("14 Valiasr Street");
        ProfileTest.tapRow(main, "Save");
        AppRun.runUntil(() -> AppRun.inDialog("Address updated successfully") != null);
        assertEquals("14 Valiasr Street", stored("Home").get("address").getAsString());
        // The city was not touched, so the saved record must keep Home's city id.
        assertEquals("ct1", stored("Home").getAsJsonObject("city").get("id").getAsString());
    }

    @Test
    public void formRefusesAnEmptyFieldAndAWrongPostalCode() throws Exception {
        MainActivity main = openAddresses();
        // Record count before, compared at the end to show neither refused save reached the
        // server.
        int before = AppRun.server.collection("addresses").size();
        assertTrue("Add address shows", AppRun.scrollTo(main, AppRun.withText(AppRun.root(main), "Add address")));
        ProfileTest.tapRow(main, "Add address");
        awaitForm(main);
        View root = AppRun.root(main);
        AppRun.withHint(root, "Address title").setText("Parents");
        AppRun.withHint(root, "First name").setText("Ali");
        AppRun.withHint(root, "Last name").setText("Rezaei");
        AppRun.withHint(root, "Phone number").setText("09130000003");
        // Nine digits, one fewer than the postal code the add test saves, and the Address field is
        // left empty.
        AppRun.withHint(root, "Postal code").setText("873123456");
        ProfileTest.tapRow(main, "Save");
        // With a field empty the form answers "Data incomplete", ahead of any postal code check.
        AppRun.runUntil(() -> AppRun.inDialog("Data incomplete") != null);
        AppRun.screenshot(main, "J13-form-incomplete");
        assertNotNull(AppRun.inDialog("Data incomplete"));
        AppRun.inDialog("OK").performClick();
        // Only the postal code is now wrong, so the second save must fail on it.
        AppRun.withHint(root, "Address").setText("7 Fin Garden Road");
        ProfileTest.tapRow(main, "Save");
        AppRun.runUntil(() -> AppRun.inDialog("Postal code is wrong") != null);
        assertNotNull(AppRun.inDialog("Postal code is wrong"));
        assertEquals(before, AppRun.server.collection("addresses").size());
    }
}
