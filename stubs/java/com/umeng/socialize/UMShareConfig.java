/*
 * Stand-in for the Umeng share SDK's UMShareConfig (com.umeng.socialize), which is not served or cannot be linked here.
 * It keeps only what the app's code calls.
 */
package com.umeng.socialize;

public class UMShareConfig {
    private boolean needAuthOnGetUserInfo;

    public UMShareConfig() {
    }

    /** Whether getting user info should ask for authorization every time; kept, has no effect here. */
    public UMShareConfig isNeedAuthOnGetUserInfo(boolean need) {
        this.needAuthOnGetUserInfo = need;
        return this;
    }

    boolean needAuthOnGetUserInfo() {
        return needAuthOnGetUserInfo;
    }
}
