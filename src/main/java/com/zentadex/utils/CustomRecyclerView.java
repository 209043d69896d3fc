/*
 * Keeps one optional listener, set through setOnScrollStopListener. The onScrollStateChanged
 * override calls that listener after RecyclerView's own handling, whenever the new state is idle.
 */
package com.zentadex.utils;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A RecyclerView that tells a listener each time a scroll comes to rest.
 */
public class CustomRecyclerView extends RecyclerView {

    public interface OnScrollStopListener {
        void onScrollStopped();
    }

    /**
     * Stays null until a listener is set, and may be set back to null to stop the calls. Only one
     * listener is kept, so a later set replaces the earlier one.
     */
    private OnScrollStopListener onScrollStopListener;

    public CustomRecyclerView(@NonNull Context context) {
        super(context);
    }

    public CustomRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setOnScrollStopListener(OnScrollStopListener onScrollStopListener) {
        this.onScrollStopListener = onScrollStopListener;
    }

    @Override
    public void onScrollStateChanged(int state) {
        // The super call runs first, so RecyclerView finishes its own state handling before the
        // listener reacts.
        super.onScrollStateChanged(state);
        if (state == SCROLL_STATE_IDLE && onScrollStopListener != null) {
            onScrollStopListener.onScrollStopped();
        }
    }
}
