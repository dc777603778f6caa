/*
 * Stand-in for GSYVideoPlayer's StandardGSYVideoPlayer (com.shuyu.gsyvideoplayer), a renderer that is not rebuilt: a plain player view, which is not served or cannot be linked here.
 * It keeps only what the app's code calls: a SurfaceView played by android.media.MediaPlayer,
 * a thumb, a top bar (back, title), a bottom bar (fullscreen). A tap plays or pauses.
 */
package com.shuyu.gsyvideoplayer.video;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;

import java.io.IOException;

public class StandardGSYVideoPlayer extends FrameLayout implements SurfaceHolder.Callback {
    private static final int MATCH = LayoutParams.MATCH_PARENT;
    private static final int WRAP = LayoutParams.WRAP_CONTENT;

    private final FrameLayout thumb;
    private final ImageView playIcon, backButton, fullscreenButton;
    private final TextView titleView;
    private final LinearLayout bottomBar;

    private SurfaceHolder holder;
    private MediaPlayer player;
    private boolean prepared, hostPaused, resumeLater, fullscreen, touchWidget, lockLand;
    private int savedHeight;
    private String url, title;
    private VideoAllCallBack callBack = new GSYSampleCallBack();

    public StandardGSYVideoPlayer(Context context) {
        this(context, null);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        // Only a play icon, a back button, a title and a fullscreen button are built here, with no
        // seek bar, time labels or loading view as in GSYVideoPlayer's standard controls.
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        int size = (int) (40 * getResources().getDisplayMetrics().density);
        SurfaceView surface = new SurfaceView(context);
        surface.getHolder().addCallback(this);
        addView(surface, new LayoutParams(MATCH, MATCH));
        thumb = new FrameLayout(context);
        addView(thumb, new LayoutParams(MATCH, MATCH));
        playIcon = icon(android.R.drawable.ic_media_play);
        addView(playIcon, new LayoutParams(WRAP, WRAP, Gravity.CENTER));

        LinearLayout topBar = new LinearLayout(context);
        topBar.setGravity(Gravity.CENTER_VERTICAL);
        backButton = icon(android.R.drawable.ic_menu_revert);
        backButton.setVisibility(GONE);
        topBar.addView(backButton, size, size);
        titleView = new TextView(context);
        titleView.setTextColor(Color.WHITE);
        titleView.setVisibility(GONE);
        topBar.addView(titleView);
        addView(topBar, new LayoutParams(MATCH, WRAP, Gravity.TOP));

        // Subclasses add controls at the start; fullscreen stays at the end.
        bottomBar = new LinearLayout(context);
        bottomBar.setGravity(Gravity.CENTER_VERTICAL);
        bottomBar.addView(new View(context), new LinearLayout.LayoutParams(0, 1, 1f));
        fullscreenButton = icon(android.R.drawable.ic_menu_zoom);
        fullscreenButton.setOnClickListener(v -> startWindowFullscreen(getContext(), true, true));
        bottomBar.addView(fullscreenButton, size, size);
        addView(bottomBar, new LayoutParams(MATCH, WRAP, Gravity.BOTTOM));

        // A tap anywhere plays or pauses, and both bars stay visible, whereas GSYVideoPlayer's
        // player shows or hides its control bars on a tap.
        setOnClickListener(v -> onTap());
    }

    private ImageView icon(int resId) {
        ImageView view = new ImageView(getContext());
        view.setImageResource(resId);
        return view;
    }

    /** cacheWithPlay is ignored; playback is released. */
    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        release();
        this.url = url;
        this.title = title;
        titleView.setText(title);
        return true;
    }

    /** Plays the video set by setUp once prepared; failures go to onPlayError. */
    public void startPlayLogic() {
        release();
        MediaPlayer mp = player = new MediaPlayer();
        GSYVideoManager.register(this);
        mp.setOnPreparedListener(p -> {
            prepared = true;
            thumb.setVisibility(GONE);
            resumeLater = hostPaused;
            if (!hostPaused) {
                p.start();
            }
            updateIcon();
            callBack.onPrepared(url, title, this);
        });
        mp.setOnCompletionListener(p -> {
            updateIcon();
            callBack.onAutoComplete(url, title, this);
        });
        mp.setOnErrorListener((p, what, extra) -> {
            playError();
            return true;
        });
        try {
            mp.setDataSource(url);
            mp.setDisplay(holder);
            mp.setScreenOnWhilePlaying(true);
            mp.prepareAsync();
        } catch (IOException | RuntimeException e) {
            playError();
        }
    }

    private void playError() {
        release();
        callBack.onPlayError(url, title, this);
    }

    private void onTap() {
        if (player == null) {
            if (url != null) {
                startPlayLogic();
            }
        } else if (isPlaying()) {
            play(false);
            callBack.onClickStop(url, title, this);
        } else if (prepared) {
            play(true);
        }
    }

    private void play(boolean start) {
        if (start) {
            player.start();
        } else {
            player.pause();
        }
        updateIcon();
    }

    private boolean isPlaying() {
        return prepared && player.isPlaying();
    }

    private void updateIcon() {
        playIcon.setVisibility(isPlaying() ? GONE : VISIBLE);
    }

    /** Shown until the video is prepared. */
    public void setThumbImageView(View view) {
        thumb.removeAllViews();
        thumb.addView(view, new LayoutParams(MATCH, MATCH));
    }

    public TextView getTitleTextView() {
        return titleView;
    }

    public ImageView getBackButton() {
        return backButton;
    }

    public ImageView getFullscreenButton() {
        return fullscreenButton;
    }

    /** For subclasses: the bottom bar to add controls to. */
    protected LinearLayout getBottomBar() {
        return bottomBar;
    }

    /** Stored only, as is setLockLand. */
    public void setIsTouchWiget(boolean isTouchWiget) {
        // GSYVideoPlayer uses this flag for swipe gestures that seek and change volume or
        // brightness, and no such gestures exist here.
        touchWidget = isTouchWiget;
    }

    public void setLockLand(boolean lockLand) {
        // Nothing here reads this flag.
        this.lockLand = lockLand;
    }

    public void setVideoAllCallBack(VideoAllCallBack callBack) {
        this.callBack = callBack != null ? callBack : new GSYSampleCallBack();
    }

    public StandardGSYVideoPlayer getCurrentPlayer() {
        // Always this view, whereas GSYVideoPlayer returns its separate fullscreen player while
        // one is shown.
        return this;
    }

    public boolean isFullscreen() {
        return fullscreen;
    }

    /** Toggles fullscreen; the activity is held in landscape or portrait. */
    public StandardGSYVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        // actionBar and statusBar are ignored, and this same view is resized and returned, whereas
        // GSYVideoPlayer adds a new fullscreen player to the window and returns that one.
        Activity activity = context instanceof Activity ? (Activity) context : null;
        setFullscreen(activity, !fullscreen);
        if (activity != null) {
            activity.setRequestedOrientation(fullscreen
                    ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        return this;
    }

    /** Follows a rotation: fullscreen in landscape only. */
    public void onConfigurationChanged(Activity activity, Configuration newConfig, OrientationUtils orientationUtils,
                                       boolean hideActionBar, boolean hideStatusBar) {
        // orientationUtils and the hide flags are ignored, and FLAG_FULLSCREEN is set or cleared
        // regardless of them.
        setFullscreen(activity, newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE);
    }

    private void setFullscreen(Activity activity, boolean on) {
        if (on == fullscreen) {
            return;
        }
        fullscreen = on;
        ViewGroup.LayoutParams params = getLayoutParams();
        if (params != null) {
            if (on) {
                savedHeight = params.height;
            }
            params.height = on ? MATCH : savedHeight;
            setLayoutParams(params);
        }
        if (activity != null) {
            int flag = WindowManager.LayoutParams.FLAG_FULLSCREEN;
            activity.getWindow().setFlags(on ? flag : 0, flag);
        }
    }

    /** For the activity's onPause; onVideoResume plays on. */
    public void onVideoPause() {
        hostPaused = true;
        if (isPlaying()) {
            play(false);
            resumeLater = true;
        }
    }

    public void onVideoResume() {
        hostPaused = false;
        if (resumeLater) {
            resumeLater = false;
            play(true);
        }
    }

    public int getDuration() {
        return prepared ? player.getDuration() : 0;
    }

    public int getCurrentPositionWhenPlaying() {
        return prepared ? player.getCurrentPosition() : 0;
    }

    /** Frees the MediaPlayer; startPlayLogic can play again. */
    public void release() {
        MediaPlayer mp = player;
        player = null;
        prepared = false;
        resumeLater = false;
        GSYVideoManager.unregister(this);
        if (mp != null) {
            mp.release();
        }
        thumb.setVisibility(VISIBLE);
        updateIcon();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        this.holder = holder;
        if (player != null) {
            player.setDisplay(holder);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        surfaceCreated(null);
    }
}
