/*
 * Stand-in for CheckVersionLib's OnCancelListener (com.allenliu.versionchecklib), which is not served or cannot be linked here.
 * It keeps only what the app's code calls.
 */
package com.allenliu.versionchecklib.callback;

public interface OnCancelListener {
    /** The user declined the update. */
    void onCancel();
}
