/*
 * Stand-in for the Umeng share SDK's UMAuthListener (com.umeng.socialize), which is not served or cannot be linked here.
 * It keeps only what the app's code calls.
 */
package com.umeng.socialize;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

public interface UMAuthListener {
    void onStart(SHARE_MEDIA platform);

    /** @param action {@link UMShareAPI#ACTION_GET_PROFILE} for getPlatformInfo */
    void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data);

    void onError(SHARE_MEDIA platform, int action, Throwable t);

    void onCancel(SHARE_MEDIA platform, int action);
}
