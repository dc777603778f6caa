/*
 * Reads device identifiers, returning empty strings instead of null so callers need no null check.
 */
package com.norretor.caika.utils;

import android.os.Build;
import android.provider.Settings;

import com.norretor.caika.App;

/**
 * 设备信息
 */
public class DeviceUtils {

    public static String getAndroidID() {
        // Reads through the App instance's content resolver, so App must be initialized before
        // this is called.
        String id = Settings.Secure.getString(App.getInstance().getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    public static String getModel() {
        return Build.MODEL == null ? "" : Build.MODEL;
    }

    public static int getSDKVersionCode() {
        return Build.VERSION.SDK_INT;
    }
}
