/*
 * Returns a configured dialog builder; the caller still has to call show.
 */
package com.norretor.caika.utils;

import android.content.Context;

import com.afollestad.materialdialogs.MaterialDialog;

/**
 * 加载框
 */
public class MaterialDialogUtils {

    /**
     * 不确定进度的加载框
     */
    public static MaterialDialog.Builder showIndeterminateProgressDialog(Context context, String content, boolean horizontal) {
        // progress(true, 0) makes the bar indeterminate, and cancelable(false) stops back presses
        // and outside touches from dismissing it.
        return new MaterialDialog.Builder(context)
                .content(content)
                .progress(true, 0)
                .cancelable(false);
    }
}
