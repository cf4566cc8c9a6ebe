package ui.ripple;

import android.annotation.TargetApi;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.util.Log;
import android.util.StateSet;

import androidx.core.graphics.ColorUtils;

/**
 * Static helpers that turn a plain ColorStateList into ripple colors; the private constructor
 * keeps it from being instantiated.
 */
public class RippleColorUtils
{

    /**
     * Whether ripple is supported by the current SDK version of the device.
     */
    public static final boolean RIPPLE_SUPPORTED = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    /**
     * A ColorStateList picks the first spec that matches the current state, so the lists below put
     * selected combinations before their unselected forms and StateSet.NOTHING last as the
     * catch-all.
     */
    private static final int[] PRESSED_STATE = new int[]{android.R.attr.state_pressed};
    private static final int[] HOVERED_FOCUSED_STATE =
            new int[]{android.R.attr.state_hovered, android.R.attr.state_focused};
    private static final int[] FOCUSED_STATE = new int[]{android.R.attr.state_focused};
    private static final int[] HOVERED_STATE = new int[]{android.R.attr.state_hovered};
    private static final int[] SELECTED_PRESSED_STATE =
            new int[]{android.R.attr.state_selected, android.R.attr.state_pressed};
    private static final int[] SELECTED_HOVERED_FOCUSED_STATE =
            new int[]{android.R.attr.state_selected, android.R.attr.state_hovered, android.R.attr.state_focused};
    private static final int[] SELECTED_FOCUSED_STATE =
            new int[]{android.R.attr.state_selected, android.R.attr.state_focused};
    private static final int[] SELECTED_HOVERED_STATE =
            new int[]{android.R.attr.state_selected, android.R.attr.state_hovered};
    private static final int[] SELECTED_STATE = new int[]{android.R.attr.state_selected};
    private static final int[] ENABLED_PRESSED_STATE =
            new int[]{android.R.attr.state_enabled, android.R.attr.state_pressed};
    static final String LOG_TAG = RippleColorUtils.class.getSimpleName();

    private RippleColorUtils()
    {
    }

    /**
     * Get a ColorStateList Object that can be used to color a ripple.
     *
     * @param colorStateList The standalone ColorStateList.
     */
    public static ColorStateList createRippleColor(ColorStateList colorStateList)
    {
        // On Lollipop and later only two pressed colors are built, selected and not, each with its
        // alpha doubled by getRippleColorForState.
        if (RIPPLE_SUPPORTED) {
            return new ColorStateList(
                    new int[][]{SELECTED_STATE, StateSet.NOTHING},
                    new int[]{
                            getRippleColorForState(colorStateList, SELECTED_PRESSED_STATE),
                            getRippleColorForState(colorStateList, PRESSED_STATE)
                    });
        }

        // Entries are matched in order, so a more specific spec must come before any spec it
        // contains. Plain selected and idle map to TRANSPARENT, so nothing is drawn without a
        // pressed, focused or hovered state.
        return new ColorStateList(
                new int[][]{
                        SELECTED_PRESSED_STATE,
                        SELECTED_HOVERED_FOCUSED_STATE,
                        SELECTED_FOCUSED_STATE,
                        SELECTED_HOVERED_STATE,
                        SELECTED_STATE,
                        PRESSED_STATE,
                        HOVERED_FOCUSED_STATE,
                        FOCUSED_STATE,
                        HOVERED_STATE,
                        StateSet.NOTHING
                },
                new int[]{
                        getRippleColorForState(colorStateList, SELECTED_PRESSED_STATE),
                        getRippleColorForState(colorStateList, SELECTED_HOVERED_FOCUSED_STATE),
                        getRippleColorForState(colorStateList, SELECTED_FOCUSED_STATE),
                        getRippleColorForState(colorStateList, SELECTED_HOVERED_STATE),
                        Color.TRANSPARENT,
                        getRippleColorForState(colorStateList, PRESSED_STATE),
                        getRippleColorForState(colorStateList, HOVERED_FOCUSED_STATE),
                        getRippleColorForState(colorStateList, FOCUSED_STATE),
                        getRippleColorForState(colorStateList, HOVERED_STATE),
                        Color.TRANSPARENT
                });
    }

    /**
     * Double the alpha value of a color without modifying other color channels.
     *
     * @param color Color to be processed.
     * @return Color with its alpha value doubled, capped at 255.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private static int doubleAlpha(int color)
    {
        // For example, alpha 64 becomes 128 and alpha 144 becomes 288, which is capped to 255; the
        // RGB channels are unchanged.
        return ColorUtils.setAlphaComponent(color, Math.min(2 * Color.alpha(color), 255));
    }

    /**
     * Get the color tinted based on a given color state list and state specification. The alpha
     * value is doubled when ripple is supported.
     *
     * @param colorStateList The standalone ColorStateList.
     * @param stateSpec      State specification.
     * @return If colorStateList is null, TRANSPARENT; otherwise
     * colorStateList.getColorForState(stateSpec, defaultColor), with its alpha doubled when
     * ripple is supported.
     */
    private static int getRippleColorForState(
            ColorStateList colorStateList, int[] stateSpec)
    {
        // A null list yields TRANSPARENT, and doubling its alpha of 0 still gives 0.
        int rippleColor = Color.TRANSPARENT;
        if (colorStateList != null) {
            // The default color is returned when no entry of the list matches stateSpec.
            int defaultColor = colorStateList.getDefaultColor();
            rippleColor = colorStateList.getColorForState(stateSpec, defaultColor);
        }

        return RIPPLE_SUPPORTED ? doubleAlpha(rippleColor) : rippleColor;
    }

    /**
     * Fix up the given ColorStateList to guarantee being a non-null ColorStateList in all cases.
     *
     * @param colorStateList The ColorStateList to check.
     */
    public static ColorStateList sanitizeColorStateList(ColorStateList colorStateList)
    {
        // Create a default ColorStateList.
        if (colorStateList == null) {
            // A null input becomes a single-color transparent list, so callers never receive null.
            return ColorStateList.valueOf(Color.TRANSPARENT);
        }

        // The check runs only on API 22 through 27; on other versions the list is returned without
        // being inspected.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1
                && Build.VERSION.SDK_INT <= Build.VERSION_CODES.O_MR1) {
            // Warn when the default color is transparent but the enabled and pressed color is not.
            if (Color.alpha(colorStateList.getDefaultColor()) == 0) {
                int[] enabledPressedState = ENABLED_PRESSED_STATE;
                // 0 is the fallback, so a pressed state that matches no entry counts as
                // transparent and does not warn.
                if (Color.alpha(colorStateList.getColorForState(enabledPressedState, 0)) != 0) {
                    Log.w(
                            LOG_TAG,
                            "Use a non-transparent color for the default color as it will be used to"
                                    + " finish ripple animations.");
                }
            }
        }

        // The same instance is returned; it is only logged about, never changed.
        return colorStateList;
    }

    /**
     * Whether the state set holds the enabled state together with a focused, pressed or hovered state.
     */
    public static boolean hasEnabledInteractiveState(int[] stateSet)
    {
        // Both flags must be set, so enabled alone, an interactive state alone, or an empty array
        // gives false. A null array throws NullPointerException in the loop.
        boolean hasEnabledState = false;
        boolean hasInteractiveState = false;
        // The order of states in the array does not matter.
        for (int state : stateSet) {
            if (state == android.R.attr.state_enabled) {
                hasEnabledState = true;
            } else if (state == android.R.attr.state_focused
                    || state == android.R.attr.state_pressed
                    || state == android.R.attr.state_hovered) {
                hasInteractiveState = true;
            }
        }

        return hasEnabledState && hasInteractiveState;
    }
}
