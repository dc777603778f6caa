/*
 * Reads the app's version name and one value from the application's manifest meta-data, giving an
 * empty string when the package cannot be found.
 */
package com.norretor.caika.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

/**
 * 版本与渠道信息
 */
public class VersionUtils {

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * 读取manifest里application的meta-data
     */
    public static String getChannel(Context context, String metaKey) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // A missing meta-data bundle gives an empty string, but a missing key gives the text
            // "null" through String.valueOf.
            return info.metaData == null ? "" : String.valueOf(info.metaData.get(metaKey));
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
