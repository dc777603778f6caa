/*
 * Filters repeated taps by remembering, in static fields, the last tapped view and its uptime; the
 * view is held weakly so it can still be collected.
 */
package com.norretor.caika.utils;

import android.os.SystemClock;
import android.view.View;

import java.lang.ref.WeakReference;

/**
 * View工具
 */
public class ViewUtils {

    private static final long MIN_CLICK_DELAY = 800;
    private static long lastClickTime;
    private static WeakReference<View> lastClickView = new WeakReference<>(null);

    /**
     * 同一个View在800ms内的重复点击算作快速双击
     */
    public static boolean isFastDoubleClick(View view) {
        long time = SystemClock.uptimeMillis();
        // Example: taps on one view at 1000 and 1500 ms give true; at 1800 ms, or on another view,
        // false.
        boolean fast = lastClickView.get() == view && time - lastClickTime < MIN_CLICK_DELAY;
        lastClickTime = time;
        lastClickView = new WeakReference<>(view);
        return fast;
    }
}
