/*
 * Stand-in for SmartRefreshLayout (com.scwang.smart.refresh.layout), whose classes are built on the old support library and cannot be linked here; it hands on to androidx SwipeRefreshLayout.
 * It keeps only what the app's code calls.
 */
package com.scwang.smart.refresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

/**
 * Pulls with SwipeRefreshLayout's spinner, so there are no header or footer views and no
 * load-more, unlike SmartRefreshLayout.
 */
public class SmartRefreshLayout extends SwipeRefreshLayout implements RefreshLayout {
    public SmartRefreshLayout(Context context) {
        super(context);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Called when the user pulls to refresh; the listener gets this layout. A one-argument lambda
     * resolves here (SwipeRefreshLayout's own listener takes no argument). Null removes it.
     * The listener type is written out in full: inside this class the simple name would mean
     * SwipeRefreshLayout.OnRefreshListener.
     */
    public RefreshLayout setOnRefreshListener(com.scwang.smart.refresh.layout.listener.OnRefreshListener listener) {
        if (listener == null) {
            super.setOnRefreshListener(null);
        } else {
            super.setOnRefreshListener(() -> listener.onRefresh(SmartRefreshLayout.this));
        }
        return this;
    }

    /** Children carry margins, as the app's screens set them on the refreshing content. */
    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    /** Stops the refresh spinner. */
    @Override
    public RefreshLayout finishRefresh() {
        // Stops the spinner at once, whereas SmartRefreshLayout's finishRefresh plays a finish
        // animation first.
        setRefreshing(false);
        return this;
    }
}
