/*
 * Stand-in for SmartRefreshLayout's RefreshLayout (com.scwang.smart.refresh.layout), whose classes are built on the old support library and cannot be linked here.
 * It keeps only what the app's code calls.
 */
package com.scwang.smart.refresh.layout.api;

public interface RefreshLayout {
    /** Ends the running refresh (stops the spinner). */
    RefreshLayout finishRefresh();
}
