/*
 * Stand-in for GSYVideoPlayer's GSYVideoManager (com.shuyu.gsyvideoplayer), which is not served or cannot be linked here.
 * It keeps only what the app's code calls: it knows the players that hold a MediaPlayer and can
 * release them all.
 */
package com.shuyu.gsyvideoplayer;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public final class GSYVideoManager {
    private static final Set<StandardGSYVideoPlayer> PLAYERS =
            Collections.newSetFromMap(new WeakHashMap<StandardGSYVideoPlayer, Boolean>());

    private GSYVideoManager() {
    }

    /** Stops every player and frees its MediaPlayer. */
    public static void releaseAllVideos() {
        // Releases every registered player, whereas GSYVideoPlayer's manager releases its one
        // shared player.
        for (StandardGSYVideoPlayer player : new ArrayList<>(PLAYERS)) {
            player.release();
        }
        PLAYERS.clear();
    }

    /** Used by the stand-in player: it registers while it holds a MediaPlayer. */
    public static void register(StandardGSYVideoPlayer player) {
        PLAYERS.add(player);
    }

    /** Used by the stand-in player when it frees its MediaPlayer. */
    public static void unregister(StandardGSYVideoPlayer player) {
        PLAYERS.remove(player);
    }
}
