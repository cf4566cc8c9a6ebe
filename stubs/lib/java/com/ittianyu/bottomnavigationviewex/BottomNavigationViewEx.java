// Stand-in for ittianyu's com.ittianyu.bottomnavigationviewex.BottomNavigationViewEx 2.x (minified b/c/d = enableAnimation/enableItemShiftingMode/enableShiftingMode, j = setCurrentItem, m = setIconsMarginTop, q/r/s = setTextSize/setTextVisibility/setTypeface).
package com.ittianyu.bottomnavigationviewex;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.bottomnavigation.BottomNavigationItemView;
import com.google.android.material.bottomnavigation.BottomNavigationMenuView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.bottomnavigation.LabelVisibilityMode;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Like the library, it reaches into Material 1.1.0's item views by reflection (their label
 * fields, scale factors, icon margin and the menu view's item height).
 */
public class BottomNavigationViewEx extends BottomNavigationView {
    // Values recorded before the first change, to restore on re-enabling.
    private float largeLabelSize = -1, smallLabelSize = -1;
    private float shiftAmount, scaleUpFactor, scaleDownFactor;
    private boolean animationRecorded;
    private int itemHeight = -1;

    public BottomNavigationViewEx(Context context) {
        super(context);
    }

    public BottomNavigationViewEx(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BottomNavigationViewEx(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** false: the selected label no longer grows and the items no longer shift. */
    public BottomNavigationViewEx enableAnimation(boolean enable) {
        for (BottomNavigationItemView item : getItemViews()) {
            TextView largeLabel = getField(item, "largeLabel");
            TextView smallLabel = getField(item, "smallLabel");
            if (!animationRecorded) {
                animationRecorded = true;
                shiftAmount = this.<Float>getField(item, "shiftAmount");
                scaleUpFactor = this.<Float>getField(item, "scaleUpFactor");
                scaleDownFactor = this.<Float>getField(item, "scaleDownFactor");
                recordLabelSizes(largeLabel, smallLabel);
            }
            setField(item, "shiftAmount", enable ? shiftAmount : 0f);
            setField(item, "scaleUpFactor", enable ? scaleUpFactor : 1f);
            setField(item, "scaleDownFactor", enable ? scaleDownFactor : 1f);
            largeLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, enable ? largeLabelSize : smallLabel.getTextSize());
        }
        getMenuView().updateMenuView();
        return this;
    }

    /** false: every item shows its label, not only the selected one. */
    public BottomNavigationViewEx enableShiftingMode(boolean enable) {
        setLabelVisibilityMode(enable ? LabelVisibilityMode.LABEL_VISIBILITY_SELECTED : LabelVisibilityMode.LABEL_VISIBILITY_LABELED);
        return this;
    }

    /** false: the selected item does not move sideways. */
    public BottomNavigationViewEx enableItemShiftingMode(boolean enable) {
        setItemHorizontalTranslationEnabled(enable);
        return this;
    }

    /** Selects the item at index in the menu, as a tap would. */
    public BottomNavigationViewEx setCurrentItem(int index) {
        setSelectedItemId(getMenu().getItem(index).getItemId());
        return this;
    }

    /** The gap above every icon, in pixels. */
    public BottomNavigationViewEx setIconsMarginTop(int marginTop) {
        for (BottomNavigationItemView item : getItemViews())
            setField(item, "defaultMargin", marginTop);
        getMenuView().updateMenuView();
        return this;
    }

    /** Label size in sp, selected and unselected alike. */
    public BottomNavigationViewEx setTextSize(float sp) {
        for (BottomNavigationItemView item : getItemViews()) {
            this.<TextView>getField(item, "largeLabel").setTextSize(sp);
            this.<TextView>getField(item, "smallLabel").setTextSize(sp);
        }
        getMenuView().updateMenuView();
        return this;
    }

    /** false: labels take no room and the items shrink to their icons. */
    public BottomNavigationViewEx setTextVisibility(boolean visibility) {
        BottomNavigationMenuView menuView = getMenuView();
        if (itemHeight < 0) itemHeight = this.<Integer>getField(menuView, "itemHeight");
        float labelHeight = 0;
        for (BottomNavigationItemView item : getItemViews()) {
            TextView largeLabel = getField(item, "largeLabel");
            TextView smallLabel = getField(item, "smallLabel");
            recordLabelSizes(largeLabel, smallLabel);
            if (!visibility) {
                Paint paint = new Paint();
                paint.setTextSize(smallLabel.getTextSize());
                Paint.FontMetrics metrics = paint.getFontMetrics();
                labelHeight = Math.max(labelHeight, metrics.descent - metrics.ascent);
            }
            largeLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, visibility ? largeLabelSize : 0);
            smallLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, visibility ? smallLabelSize : 0);
        }
        setField(menuView, "itemHeight", visibility ? itemHeight : Math.max(0, itemHeight - (int) Math.ceil(labelHeight)));
        menuView.updateMenuView();
        menuView.requestLayout();
        return this;
    }

    public BottomNavigationViewEx setTypeface(Typeface typeface) {
        for (BottomNavigationItemView item : getItemViews()) {
            this.<TextView>getField(item, "largeLabel").setTypeface(typeface);
            this.<TextView>getField(item, "smallLabel").setTypeface(typeface);
        }
        getMenuView().updateMenuView();
        return this;
    }

    private void recordLabelSizes(TextView largeLabel, TextView smallLabel) {
        if (largeLabelSize < 0 && largeLabel.getTextSize() > 0) {
            largeLabelSize = largeLabel.getTextSize();
            smallLabelSize = smallLabel.getTextSize();
        }
    }

    private BottomNavigationMenuView getMenuView() {
        return getField(this, "menuView");
    }

    private List<BottomNavigationItemView> getItemViews() {
        BottomNavigationMenuView menuView = getMenuView();
        List<BottomNavigationItemView> items = new ArrayList<>();
        for (int i = 0; i < menuView.getChildCount(); i++) {
            View child = menuView.getChildAt(i);
            if (child instanceof BottomNavigationItemView) items.add((BottomNavigationItemView) child);
        }
        return items;
    }

    private static Field findField(Class<?> type, String name) throws NoSuchFieldException {
        for (Class<?> c = type; c != null; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(name);
                field.setAccessible(true);
                return field;
            } catch (NoSuchFieldException ignored) {
            }
        }
        throw new NoSuchFieldException(name);
    }

    @SuppressWarnings("unchecked")
    private <T> T getField(Object target, String name) {
        try {
            return (T) findField(target.getClass(), name).get(target);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Material 1.1.0 field " + name, e);
        }
    }

    private static void setField(Object target, String name, Object value) {
        try {
            findField(target.getClass(), name).set(target, value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Material 1.1.0 field " + name, e);
        }
    }
}
