/*
 * Stand-in for SmartRefreshLayout (com.scwang.smart.refresh.layout), whose classes are built on the old support library and cannot be linked here; it hands on to androidx SwipeRefreshLayout.
 * It keeps only what the app's code calls.
 */
package com.scwang.smart.refresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class SmartRefreshLayout extends SwipeRefreshLayout {
    public SmartRefreshLayout(Context context) {
        super(context);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
