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
    private StandardGSYVideoPlayer player;

    /**
     * The activity is ignored and no sensor listener rotates it, unlike GSYVideoPlayer's
     * OrientationUtils.
     */
    public OrientationUtils(Activity activity, StandardGSYVideoPlayer player) {
        this.player = player;
    }

    /** SCREEN_ORIENTATION_LANDSCAPE while the player is fullscreen, SCREEN_ORIENTATION_PORTRAIT otherwise. */
    public int getScreenType() {
        return player != null && player.isFullscreen()
                ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
    }

    /** Drops the player; afterwards getScreenType answers portrait. */
    public void releaseListener() {
        player = null;
    }
}
