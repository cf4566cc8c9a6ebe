/*
 * Checks the static BindingAdapters formatters by applying each one to a shared TextView and
 * reading back its text or visibility.
 */
package com.lannonex.app.binding2;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;

import app.model.AvailabilityStatus;

@RunWith(RobolectricTestRunner.class)
public class BindingAdaptersTest {
    /**
     * JUnit makes a new test instance for each test, so each test gets a fresh TextView.
     */
    private final TextView text = new TextView(RuntimeEnvironment.getApplication());

    @Test
    public void pricesShowGroupedTomanFreeOrMissing() {
        // The fraction is dropped rather than rounded up: 1234567.9 shows as 1,234,567. Zero shows
        // as Free, and a negative price as Not exist.
        BindingAdapters.setPrice(text, 1234567.9);
        assertEquals("1,234,567 Toman", text.getText().toString());
        BindingAdapters.setPrice(text, 0);
        assertEquals("Free", text.getText().toString());
        BindingAdapters.setPrice(text, -1);
        assertEquals("Not exist", text.getText().toString());
    }

    @Test
    public void productPriceTakesTheDiscountUnlessOutOfStock() {
        // A 15 percent discount on 120000 gives 120000 × 0.85 = 102,000.
        BindingAdapters.setProductPrice(text, 120000, 15, AvailabilityStatus.READY);
        assertEquals("102,000 Toman", text.getText().toString());
        // When stock has run out, the text replaces the price, discount or not.
        BindingAdapters.setProductPrice(text, 120000, 15, AvailabilityStatus.OUT_OF_STOCK);
        assertEquals("Out of stock", text.getText().toString());
    }

    @Test
    public void datesShowInTheJalaliCalendar() {
        Calendar nowruz = Calendar.getInstance();
        // The time is set to noon so that a time-zone offset cannot move the instant into a
        // neighbouring day.
        nowruz.set(2021, Calendar.MARCH, 21, 12, 0);
        BindingAdapters.setPersianDate(text, nowruz.getTimeInMillis());
        assertEquals("1400/1/1", text.getText().toString());
        nowruz.set(2024, Calendar.MARCH, 19, 12, 0);
        BindingAdapters.setPersianDate(text, nowruz.getTimeInMillis());
        // 19 March 2024 is the last day of Jalali year 1402, and the month and day are shown
        // without leading zeros.
        assertEquals("1402/12/29", text.getText().toString());
    }

    @Test
    public void visibilityEitherKeepsOrDropsTheSpace() {
        // INVISIBLE keeps the view's space in the layout, while GONE drops it.
        BindingAdapters.setVisibleOrInvisible(text, false);
        assertEquals(View.INVISIBLE, text.getVisibility());
        BindingAdapters.setVisibleOrGone(text, false);
        assertEquals(View.GONE, text.getVisibility());
        BindingAdapters.setVisibleOrGone(text, true);
        assertEquals(View.VISIBLE, text.getVisibility());
    }
}
