/*
 * Stand-in for GSYVideoPlayer's VideoAllCallBack (com.shuyu.gsyvideoplayer), which is not served or cannot be linked here.
 * It keeps only what the app's code calls: the player events the stand-in player reports.
 * Each call gets the video URL and, as objects, the title and the player.
 */
package com.shuyu.gsyvideoplayer.listener;

public interface VideoAllCallBack {
    /** The video is prepared and starts playing. */
    void onPrepared(String url, Object... objects);

    /** The user paused playback. */
    void onClickStop(String url, Object... objects);

    /** The video played to its end. */
    void onAutoComplete(String url, Object... objects);

    /** The video could not be opened or played. */
    void onPlayError(String url, Object... objects);
}
