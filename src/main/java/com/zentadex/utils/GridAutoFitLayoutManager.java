/*
 * Works out the span count in onLayoutChildren, before GridLayoutManager's own layout runs. It
 * divides the space between the paddings by a column width, which the constructor converts from dp
 * to pixels.
 */
package com.zentadex.utils;

import android.content.Context;
import android.util.TypedValue;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A grid whose column count follows the width: as many columns of the given width (in dp) as fit,
 * at least one.
 */
public class GridAutoFitLayoutManager extends GridLayoutManager {

    private int columnWidth;
    /**
     * Starts true, so the first layout with a nonzero width sets the span. After that, lastWidth
     * limits recounts to layouts where the width has changed.
     */
    private boolean columnWidthChanged = true;
    private int lastWidth;

    public GridAutoFitLayoutManager(Context context, int columnWidthDp) {
        super(context, 1);
        this.columnWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, columnWidthDp,
                context.getResources().getDisplayMetrics());
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        int width = getWidth();
        if (columnWidth > 0 && width > 0 && (columnWidthChanged || width != lastWidth)) {
            int totalSpace = getOrientation() == VERTICAL
                    ? width - getPaddingRight() - getPaddingLeft()
                    : getHeight() - getPaddingTop() - getPaddingBottom();
            // For example, 1080 px wide with 48 px of padding and 300 px columns gives 1032 / 300
            // = 3 columns. A space narrower than one column still gets 1 column.
            setSpanCount(Math.max(1, totalSpace / columnWidth));
            columnWidthChanged = false;
            lastWidth = width;
        }
        super.onLayoutChildren(recycler, state);
    }
}
