/*
 * Wraps the app-private SharedPreferences file named "caika" with typed getters and setters; each
 * get() builds a new wrapper from the application instance, so callers hold no handle.
 */
package com.norretor.caika.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.norretor.caika.App;

/**
 * SharedPreferences工具
 */
public class SPUtils {

    private final SharedPreferences sp;

    private SPUtils(Context context) {
        sp = context.getSharedPreferences("caika", Context.MODE_PRIVATE);
    }

    public static SPUtils get() {
        return new SPUtils(App.getInstance());
    }

    /**
     * Returns null when the key is absent.
     */
    public String getString(String key) {
        return sp.getString(key, null);
    }

    public String getString(String key, String defValue) {
        return sp.getString(key, defValue);
    }

    public boolean getBoolean(String key) {
        return sp.getBoolean(key, false);
    }

    /**
     * apply() writes to disk in the background, but the new value is readable from this file at
     * once.
     */
    public void putString(String key, String value) {
        sp.edit().putString(key, value).apply();
    }

    public void putInt(String key, int value) {
        sp.edit().putInt(key, value).apply();
    }

    public void putBoolean(String key, boolean value) {
        sp.edit().putBoolean(key, value).apply();
    }
}
