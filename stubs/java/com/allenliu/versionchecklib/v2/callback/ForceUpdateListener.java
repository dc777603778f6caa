/*
 * Stand-in for CheckVersionLib's ForceUpdateListener (com.allenliu.versionchecklib), which is not served or cannot be linked here.
 * It keeps only what the app's code calls.
 */
package com.allenliu.versionchecklib.v2.callback;

public interface ForceUpdateListener {
    /** A forced update was declined; the app decides what happens next. */
    void onShouldForceUpdate();
}
