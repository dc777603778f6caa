/*
 * Stand-in for GSYVideoPlayer's OrientationUtils (com.shuyu.gsyvideoplayer), which is not served or cannot be linked here.
 * It keeps only what the app's code calls: it answers whether the player is fullscreen (its
 * activity then held in landscape) or not.
 */
package com.shuyu.gsyvideoplayer.utils;

import android.app.Activity;
import android.content.pm.ActivityInfo;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class OrientationUtils {
    private Activity activity;
    private StandardGSYVideoPlayer player;

    public OrientationUtils(Activity activity, StandardGSYVideoPlayer player) {
        this.activity = activity;
        this.player = player;
    }

    /**
     * ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE while the player is fullscreen or the activity is
     * held in a landscape orientation, ActivityInfo.SCREEN_ORIENTATION_PORTRAIT otherwise.
     */
    public int getScreenType() {
        if (player != null && player.isFullscreen()) {
            return ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
        }
        if (activity == null) {
            return ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        }
        switch (activity.getRequestedOrientation()) {
            case ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE:
            case ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE:
            case ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE:
            case ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE:
                return ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
            default:
                return ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        }
    }

    /** Drops the activity and the player; afterwards getScreenType answers portrait. */
    public void releaseListener() {
        activity = null;
        player = null;
    }
}
