package com.norretor.caika.utils;

import android.os.SystemClock;
import android.view.View;

/**
 * View工具
 */
public class ViewUtils {

    private static final long MIN_CLICK_DELAY = 800;
    private static long lastClickTime;
    private static int lastClickViewId;

    /**
     * 同一个View在800ms内的重复点击算作快速双击
     */
    public static boolean isFastDoubleClick(View view) {
        long time = SystemClock.uptimeMillis();
        boolean fast = view.getId() == lastClickViewId && time - lastClickTime < MIN_CLICK_DELAY;
        lastClickTime = time;
        lastClickViewId = view.getId();
        return fast;
    }
}
