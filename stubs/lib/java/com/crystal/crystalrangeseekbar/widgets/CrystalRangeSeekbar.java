// Stand-in for com.crystal:crystalrangeseekbar's CrystalRangeSeekbar: a two-thumb range seek bar (minified setMaxValue = Q, setMinValue = S, setSteps = T).
package com.crystal.crystalrangeseekbar.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.crystal.crystalrangeseekbar.interfaces.OnRangeSeekbarChangeListener;

/**
 * The selection is kept as two fractions of the range, so it spans the whole range until a thumb
 * is dragged, whatever min and max are set to. Values are reported rounded to the step.
 */
public class CrystalRangeSeekbar extends View {
    private static final int BAR_COLOR = Color.parseColor("#C0C0C0");
    private static final int HIGHLIGHT_COLOR = Color.parseColor("#1E88E5");

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float thumbRadius;
    private final float barHeight;

    private float minValue = 0f;
    private float maxValue = 100f;
    private float steps = 0f;
    private float normalizedMin = 0f;
    private float normalizedMax = 1f;
    private int draggedThumb = -1; // 0 = min thumb, 1 = max thumb
    private OnRangeSeekbarChangeListener onRangeSeekbarChangeListener;

    public CrystalRangeSeekbar(Context context) {
        this(context, null);
    }

    public CrystalRangeSeekbar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * This stub reads no custom XML attributes and always draws with fixed colours and sizes. The
     * library takes values such as min, max, steps and its bar and thumb colours from layout
     * attributes.
     */
    public CrystalRangeSeekbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        thumbRadius = 12 * density;
        barHeight = 4 * density;
    }

    public CrystalRangeSeekbar setMinValue(float minValue) {
        this.minValue = minValue;
        invalidate();
        return this;
    }

    public CrystalRangeSeekbar setMaxValue(float maxValue) {
        this.maxValue = maxValue;
        invalidate();
        return this;
    }

    /** Values snap to multiples of steps from the minimum; 0 or less means no snapping. */
    public CrystalRangeSeekbar setSteps(float steps) {
        this.steps = steps;
        return this;
    }

    /** Like the library, reports the current selection to the new listener at once. */
    public void setOnRangeSeekbarChangeListener(OnRangeSeekbarChangeListener onRangeSeekbarChangeListener) {
        this.onRangeSeekbarChangeListener = onRangeSeekbarChangeListener;
        notifyListener();
    }

    public Number getSelectedMinValue() {
        return valueOf(normalizedMin);
    }

    public Number getSelectedMaxValue() {
        return valueOf(normalizedMax);
    }

    private Number valueOf(float normalized) {
        double value = minValue + normalized * (double) (maxValue - minValue);
        if (steps > 0) {
            value = minValue + Math.round((value - minValue) / steps) * (double) steps;
            value = Math.max(minValue, Math.min(maxValue, value));
        }
        return value;
    }

    private void notifyListener() {
        if (onRangeSeekbarChangeListener != null)
            onRangeSeekbarChangeListener.valueChanged(getSelectedMinValue(), getSelectedMaxValue());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) Math.ceil(2 * thumbRadius) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    private float left() {
        return getPaddingLeft() + thumbRadius;
    }

    private float usableWidth() {
        return Math.max(1f, getWidth() - getPaddingLeft() - getPaddingRight() - 2 * thumbRadius);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float minX = left() + normalizedMin * usableWidth();
        float maxX = left() + normalizedMax * usableWidth();
        paint.setColor(BAR_COLOR);
        canvas.drawRect(left(), cy - barHeight / 2, left() + usableWidth(), cy + barHeight / 2, paint);
        paint.setColor(HIGHLIGHT_COLOR);
        canvas.drawRect(minX, cy - barHeight / 2, maxX, cy + barHeight / 2, paint);
        canvas.drawCircle(minX, cy, thumbRadius, paint);
        canvas.drawCircle(maxX, cy, thumbRadius, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) return false;
        float position = Math.max(0f, Math.min(1f, (event.getX() - left()) / usableWidth()));
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                draggedThumb = Math.abs(position - normalizedMin) <= Math.abs(position - normalizedMax)
                        && !(normalizedMin == normalizedMax && position > normalizedMax) ? 0 : 1;
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                // fall through: the pressed thumb jumps to the touch
            case MotionEvent.ACTION_MOVE:
                if (draggedThumb == 0) normalizedMin = Math.min(position, normalizedMax);
                else if (draggedThumb == 1) normalizedMax = Math.max(position, normalizedMin);
                invalidate();
                notifyListener();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                draggedThumb = -1;
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(false);
                return true;
            default:
                return true;
        }
    }
}
