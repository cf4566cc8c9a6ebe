// Stand-in for EasyRecyclerViewIndicator's com.kingfisher.easyviewindicator.RecyclerViewIndicator: a row of dots, one per item, the current one highlighted.
package com.kingfisher.easyviewindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Draws one dot per item, of fixed size and color, centered in the padded area, with the dot at
 * currentPosition in the selected color; no scroll listener is added to the recycler view, so the
 * highlight moves only when setCurrentPosition is called.
 */
public class RecyclerViewIndicator extends View {
    private static final int DOT_COLOR = Color.parseColor("#80FFFFFF");
    private static final int SELECTED_DOT_COLOR = Color.parseColor("#1E88E5");

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float dotRadius;
    private final float dotSpacing;

    private RecyclerView recyclerView;
    private int itemCount = -1; // -1: take the count from the recycler view's adapter
    private int currentPosition;

    public RecyclerViewIndicator(Context context) {
        this(context, null);
    }

    public RecyclerViewIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecyclerViewIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        dotRadius = 4 * density;
        dotSpacing = 8 * density;
    }

    /** The number of dots; without it, the attached recycler view's item count is used. */
    public void setItemCount(int itemCount) {
        this.itemCount = itemCount;
        requestLayout();
        invalidate();
    }

    public void setRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        requestLayout();
        invalidate();
    }

    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
        invalidate();
    }

    private int count() {
        if (itemCount >= 0) return itemCount;
        if (recyclerView != null && recyclerView.getAdapter() != null) return recyclerView.getAdapter().getItemCount();
        return 0;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int n = count();
        int width = (int) Math.ceil(n * 2 * dotRadius + Math.max(0, n - 1) * dotSpacing) + getPaddingLeft() + getPaddingRight();
        int height = (int) Math.ceil(2 * dotRadius) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int n = count();
        if (n <= 0) return;
        float rowWidth = n * 2 * dotRadius + (n - 1) * dotSpacing;
        float x = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - rowWidth) / 2f + dotRadius;
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        for (int i = 0; i < n; i++) {
            paint.setColor(i == currentPosition ? SELECTED_DOT_COLOR : DOT_COLOR);
            canvas.drawCircle(x, cy, dotRadius, paint);
            x += 2 * dotRadius + dotSpacing;
        }
    }
}
