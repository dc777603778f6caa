/*
 * Stand-in for GSYVideoPlayer's StandardGSYVideoPlayer (com.shuyu.gsyvideoplayer), a renderer that is not rebuilt: a plain player view, which is not served or cannot be linked here.
 * It keeps only what the app's code calls. The view has a title, a back button, a thumb, a
 * play/pause button, a time text with a seek bar and a fullscreen button over a SurfaceView, and
 * hands on to android.media.MediaPlayer. Fullscreen moves this same view into the window's decor
 * view and holds the activity in landscape.
 */
package com.shuyu.gsyvideoplayer.video;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;

import java.io.IOException;
import java.util.Locale;

public class StandardGSYVideoPlayer extends FrameLayout implements SurfaceHolder.Callback {
    private static final int STATE_IDLE = 0;
    private static final int STATE_PREPARING = 1;
    private static final int STATE_PLAYING = 2;
    private static final int STATE_PAUSED = 3;
    private static final int STATE_COMPLETED = 4;
    private static final int STATE_ERROR = 5;

    private static final long HIDE_CONTROLS_DELAY_MS = 3000;
    private static final long PROGRESS_INTERVAL_MS = 500;

    private FrameLayout surfaceContainer;
    private SurfaceView surfaceView;
    private FrameLayout thumbContainer;
    private LinearLayout topBar;
    private ImageView backButton;
    private TextView titleTextView;
    private ImageView startButton;
    private ProgressBar loadingView;
    private LinearLayout bottomBar;
    private TextView timeTextView;
    private SeekBar seekBar;
    private ImageView fullscreenButton;

    private MediaPlayer mediaPlayer;
    private SurfaceHolder surfaceHolder;
    private int state = STATE_IDLE;
    private String url;
    private String title;
    private VideoAllCallBack videoAllCallBack;
    private boolean touchWidget;
    private boolean lockLand;
    private int videoWidth;
    private int videoHeight;
    private boolean pauseWhenPrepared;
    private boolean resumeOnVideoResume;
    private boolean trackingSeekBar;
    private boolean controlsVisible = true;

    private float downX;
    private float downY;
    private boolean dragging;
    private int touchSlop;

    private boolean fullscreen;
    private View placeholder;
    private int savedOrientation;
    private boolean savedWindowFullscreen;
    private boolean statusBarHidden;
    private int savedSystemUiVisibility;
    private boolean actionBarHidden;
    private int savedBackVisibility;
    private int savedTitleVisibility;

    private final Runnable hideControls = () -> setControlsVisible(false);

    private final Runnable progressUpdater = new Runnable() {
        @Override
        public void run() {
            updateProgress();
            if (state == STATE_PLAYING) {
                postDelayed(this, PROGRESS_INTERVAL_MS);
            }
        }
    };

    public StandardGSYVideoPlayer(Context context) {
        super(context);
        init(context);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        setBackgroundColor(Color.BLACK);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();

        surfaceContainer = new FrameLayout(context);
        surfaceView = new SurfaceView(context);
        surfaceView.getHolder().addCallback(this);
        surfaceContainer.addView(surfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        surfaceContainer.addOnLayoutChangeListener((v, l, t, r, b, ol, ot, or, ob) -> fitSurface());
        addView(surfaceContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        thumbContainer = new FrameLayout(context);
        addView(thumbContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        // Top bar: back button and title, shaded towards the top.
        topBar = new LinearLayout(context);
        topBar.setOrientation(LinearLayout.HORIZONTAL);
        topBar.setGravity(Gravity.CENTER_VERTICAL);
        topBar.setBackground(new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
                new int[]{0x99000000, 0x00000000}));
        backButton = new ImageView(context);
        backButton.setImageDrawable(new GlyphDrawable(GlyphDrawable.BACK));
        backButton.setPadding(dp(12), dp(12), dp(12), dp(12));
        backButton.setVisibility(GONE);
        topBar.addView(backButton, new LinearLayout.LayoutParams(dp(44), dp(44)));
        titleTextView = new TextView(context);
        titleTextView.setTextColor(Color.WHITE);
        titleTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        titleTextView.setSingleLine(true);
        titleTextView.setEllipsize(android.text.TextUtils.TruncateAt.END);
        titleTextView.setVisibility(GONE);
        LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f);
        titleParams.leftMargin = dp(4);
        titleParams.rightMargin = dp(12);
        topBar.addView(titleTextView, titleParams);
        addView(topBar, new LayoutParams(LayoutParams.MATCH_PARENT, dp(44), Gravity.TOP));

        // Centre: play/pause button, or a spinner while preparing.
        startButton = new ImageView(context);
        startButton.setImageDrawable(new GlyphDrawable(GlyphDrawable.PLAY));
        GradientDrawable round = new GradientDrawable();
        round.setShape(GradientDrawable.OVAL);
        round.setColor(0x66000000);
        startButton.setBackground(round);
        startButton.setPadding(dp(14), dp(14), dp(14), dp(14));
        startButton.setOnClickListener(v -> onStartButtonClick());
        addView(startButton, new LayoutParams(dp(52), dp(52), Gravity.CENTER));
        loadingView = new ProgressBar(context);
        loadingView.setVisibility(GONE);
        addView(loadingView, new LayoutParams(dp(40), dp(40), Gravity.CENTER));

        // Bottom bar: time, seek bar, fullscreen button, shaded towards the bottom.
        bottomBar = new LinearLayout(context);
        bottomBar.setOrientation(LinearLayout.HORIZONTAL);
        bottomBar.setGravity(Gravity.CENTER_VERTICAL);
        bottomBar.setPadding(dp(8), 0, 0, 0);
        bottomBar.setBackground(new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP,
                new int[]{0x99000000, 0x00000000}));
        timeTextView = new TextView(context);
        timeTextView.setTextColor(Color.WHITE);
        timeTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        timeTextView.setText(formatTime(0) + "/" + formatTime(0));
        bottomBar.addView(timeTextView, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        seekBar = new SeekBar(context);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                if (fromUser) {
                    timeTextView.setText(formatTime(progress) + "/" + formatTime(getDuration()));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
                trackingSeekBar = true;
                removeCallbacks(hideControls);
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
                trackingSeekBar = false;
                seekTo(bar.getProgress());
                scheduleHideControls();
            }
        });
        bottomBar.addView(seekBar, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        fullscreenButton = new ImageView(context);
        fullscreenButton.setImageDrawable(new GlyphDrawable(GlyphDrawable.ENTER_FULLSCREEN));
        fullscreenButton.setPadding(dp(10), dp(10), dp(10), dp(10));
        fullscreenButton.setOnClickListener(v -> startWindowFullscreen(getContext(), true, true));
        bottomBar.addView(fullscreenButton, new LinearLayout.LayoutParams(dp(40), dp(40)));
        addView(bottomBar, new LayoutParams(LayoutParams.MATCH_PARENT, dp(40), Gravity.BOTTOM));

        updateViews();
    }

    // ---------------------------------------------------------------- setup

    /**
     * Sets the video to play (the cache flag is ignored) and its title; any current playback is
     * released and the thumb shows again. Playback starts with startPlayLogic or the play button.
     */
    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        releasePlayer();
        this.url = url;
        this.title = title;
        titleTextView.setText(title);
        state = STATE_IDLE;
        videoWidth = 0;
        videoHeight = 0;
        seekBar.setProgress(0);
        timeTextView.setText(formatTime(0) + "/" + formatTime(0));
        updateViews();
        return true;
    }

    /** Prepares the video set by setUp and plays it once prepared. */
    public void startPlayLogic() {
        releasePlayer();
        pauseWhenPrepared = false;
        if (url == null || url.isEmpty()) {
            onPlayError();
            return;
        }
        MediaPlayer player = new MediaPlayer();
        mediaPlayer = player;
        GSYVideoManager.register(this);
        player.setOnPreparedListener(this::onMediaPrepared);
        player.setOnCompletionListener(mp -> onMediaCompleted());
        player.setOnErrorListener((mp, what, extra) -> {
            onPlayError();
            return true;
        });
        player.setOnVideoSizeChangedListener((mp, width, height) -> {
            videoWidth = width;
            videoHeight = height;
            fitSurface();
        });
        state = STATE_PREPARING;
        updateViews();
        try {
            player.setAudioAttributes(new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_MEDIA)
                    .setContentType(AudioAttributes.CONTENT_TYPE_MOVIE)
                    .build());
            player.setDataSource(url);
            if (surfaceHolder != null) {
                player.setDisplay(surfaceHolder);
            }
            player.setScreenOnWhilePlaying(true);
            player.prepareAsync();
        } catch (IOException | RuntimeException e) {
            onPlayError();
            return;
        }
        if (videoAllCallBack != null) {
            videoAllCallBack.onStartPrepared(url, title, this);
        }
    }

    /** Shown over the video until it plays; it fills the player. */
    public void setThumbImageView(View view) {
        thumbContainer.removeAllViews();
        if (view != null) {
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            thumbContainer.addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }

    /** The title view, hidden until made visible (always shown in fullscreen). */
    public TextView getTitleTextView() {
        return titleTextView;
    }

    /** The back button, hidden until made visible (always shown in fullscreen); it has no action of its own. */
    public ImageView getBackButton() {
        return backButton;
    }

    /** The fullscreen button; by default it toggles fullscreen. */
    public ImageView getFullscreenButton() {
        return fullscreenButton;
    }

    /** true: a horizontal swipe over the video seeks. */
    public void setIsTouchWiget(boolean isTouchWiget) {
        this.touchWidget = isTouchWiget;
    }

    /** true: fullscreen holds the activity in landscape; false: in sensor landscape. */
    public void setLockLand(boolean lockLand) {
        this.lockLand = lockLand;
    }

    /** Receives the player events; null for none. */
    public void setVideoAllCallBack(VideoAllCallBack callBack) {
        this.videoAllCallBack = callBack;
    }

    /** The player on screen: this view itself, also while fullscreen. */
    public StandardGSYVideoPlayer getCurrentPlayer() {
        return this;
    }

    /** Whether this player is fullscreen. */
    public boolean isFullscreen() {
        return fullscreen;
    }

    /** For subclasses: the bottom bar (time, seek bar, fullscreen button) to add controls to. */
    protected LinearLayout getBottomBar() {
        return bottomBar;
    }

    // ---------------------------------------------------------------- playback

    private void onStartButtonClick() {
        switch (state) {
            case STATE_PLAYING:
                pausePlayback();
                if (videoAllCallBack != null) {
                    videoAllCallBack.onClickStop(url, title, this);
                }
                break;
            case STATE_PAUSED:
                resumePlayback();
                if (videoAllCallBack != null) {
                    videoAllCallBack.onClickResume(url, title, this);
                }
                break;
            case STATE_COMPLETED:
                seekTo(0);
                resumePlayback();
                break;
            case STATE_PREPARING:
                break;
            default:
                startPlayLogic();
                break;
        }
    }

    private void onMediaPrepared(MediaPlayer mp) {
        if (mp != mediaPlayer) {
            return;
        }
        state = STATE_PAUSED;
        if (pauseWhenPrepared) {
            // Prepared while the activity was paused: it starts in onVideoResume.
            pauseWhenPrepared = false;
            resumeOnVideoResume = true;
        } else {
            resumePlayback();
        }
        if (videoAllCallBack != null) {
            videoAllCallBack.onPrepared(url, title, this);
        }
    }

    private void onMediaCompleted() {
        state = STATE_COMPLETED;
        removeCallbacks(progressUpdater);
        int duration = getDuration();
        seekBar.setMax(Math.max(duration, 1));
        seekBar.setProgress(duration);
        timeTextView.setText(formatTime(duration) + "/" + formatTime(duration));
        updateViews();
        if (videoAllCallBack != null) {
            videoAllCallBack.onAutoComplete(url, title, this);
        }
    }

    private void onPlayError() {
        releasePlayer();
        state = STATE_ERROR;
        updateViews();
        if (videoAllCallBack != null) {
            videoAllCallBack.onPlayError(url, title, this);
        }
    }

    private void pausePlayback() {
        if (mediaPlayer != null && state == STATE_PLAYING) {
            try {
                mediaPlayer.pause();
            } catch (IllegalStateException ignored) {
                // Not in a pausable state; the view still shows paused.
            }
            state = STATE_PAUSED;
            removeCallbacks(progressUpdater);
            updateProgress();
            updateViews();
        }
    }

    private void resumePlayback() {
        if (mediaPlayer != null && (state == STATE_PAUSED || state == STATE_COMPLETED)) {
            try {
                mediaPlayer.start();
            } catch (IllegalStateException e) {
                onPlayError();
                return;
            }
            state = STATE_PLAYING;
            removeCallbacks(progressUpdater);
            post(progressUpdater);
            updateViews();
        }
    }

    private void seekTo(int position) {
        if (mediaPlayer != null && (state == STATE_PLAYING || state == STATE_PAUSED || state == STATE_COMPLETED)) {
            try {
                mediaPlayer.seekTo(Math.max(0, position));
            } catch (IllegalStateException ignored) {
                return;
            }
            if (state == STATE_COMPLETED) {
                state = STATE_PAUSED;
                updateViews();
            }
            updateProgress();
        }
    }

    /** Pauses playback (the activity goes to the background); onVideoResume plays on. */
    public void onVideoPause() {
        if (state == STATE_PLAYING) {
            pausePlayback();
            resumeOnVideoResume = true;
        } else if (state == STATE_PREPARING) {
            pauseWhenPrepared = true;
        }
    }

    /** Plays on what onVideoPause paused. */
    public void onVideoResume() {
        pauseWhenPrepared = false;
        if (resumeOnVideoResume) {
            resumeOnVideoResume = false;
            resumePlayback();
        }
    }

    /** Duration of the prepared video in ms, 0 before that. */
    public int getDuration() {
        if (mediaPlayer != null && (state == STATE_PLAYING || state == STATE_PAUSED || state == STATE_COMPLETED)) {
            try {
                return Math.max(0, mediaPlayer.getDuration());
            } catch (IllegalStateException ignored) {
                return 0;
            }
        }
        return 0;
    }

    /** Playback position in ms, 0 before the video is prepared. */
    public int getCurrentPositionWhenPlaying() {
        if (mediaPlayer != null && (state == STATE_PLAYING || state == STATE_PAUSED || state == STATE_COMPLETED)) {
            try {
                return Math.max(0, mediaPlayer.getCurrentPosition());
            } catch (IllegalStateException ignored) {
                return 0;
            }
        }
        return 0;
    }

    /** Stops playback and frees the MediaPlayer; the video set by setUp can be started again. */
    public void release() {
        releasePlayer();
        state = STATE_IDLE;
        updateViews();
    }

    private void releasePlayer() {
        removeCallbacks(progressUpdater);
        removeCallbacks(hideControls);
        resumeOnVideoResume = false;
        pauseWhenPrepared = false;
        MediaPlayer player = mediaPlayer;
        mediaPlayer = null;
        GSYVideoManager.unregister(this);
        if (player != null) {
            try {
                player.setDisplay(null);
            } catch (RuntimeException ignored) {
                // Already released by the system.
            }
            try {
                player.release();
            } catch (RuntimeException ignored) {
                // Already released.
            }
        }
    }

    // ---------------------------------------------------------------- surface

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        surfaceHolder = holder;
        if (mediaPlayer != null) {
            try {
                mediaPlayer.setDisplay(holder);
            } catch (RuntimeException ignored) {
                // The player is being released.
            }
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        surfaceHolder = null;
        if (mediaPlayer != null) {
            try {
                mediaPlayer.setDisplay(null);
            } catch (RuntimeException ignored) {
                // The player is being released.
            }
        }
    }

    /** Keeps the video's aspect ratio inside the player. */
    private void fitSurface() {
        int containerWidth = surfaceContainer.getWidth();
        int containerHeight = surfaceContainer.getHeight();
        int width = LayoutParams.MATCH_PARENT;
        int height = LayoutParams.MATCH_PARENT;
        if (videoWidth > 0 && videoHeight > 0 && containerWidth > 0 && containerHeight > 0) {
            if ((long) videoWidth * containerHeight > (long) containerWidth * videoHeight) {
                width = containerWidth;
                height = (int) ((long) containerWidth * videoHeight / videoWidth);
            } else {
                height = containerHeight;
                width = (int) ((long) containerHeight * videoWidth / videoHeight);
            }
        }
        ViewGroup.LayoutParams lp = surfaceView.getLayoutParams();
        if (lp.width != width || lp.height != height) {
            final LayoutParams params = new LayoutParams(width, height, Gravity.CENTER);
            // Not during the layout pass that reported the size.
            post(() -> surfaceView.setLayoutParams(params));
        }
    }

    // ---------------------------------------------------------------- controls

    private void updateViews() {
        boolean playing = state == STATE_PLAYING;
        thumbContainer.setVisibility(state == STATE_IDLE || state == STATE_PREPARING || state == STATE_ERROR ? VISIBLE : GONE);
        loadingView.setVisibility(state == STATE_PREPARING ? VISIBLE : GONE);
        ((GlyphDrawable) startButton.getDrawable()).setKind(playing ? GlyphDrawable.PAUSE : GlyphDrawable.PLAY);
        if (!playing) {
            removeCallbacks(hideControls);
            setControlsVisible(true);
        } else {
            setControlsVisible(controlsVisible);
            scheduleHideControls();
        }
    }

    private void setControlsVisible(boolean visible) {
        if (state != STATE_PLAYING) {
            visible = true;
        }
        controlsVisible = visible;
        topBar.setVisibility(visible ? VISIBLE : GONE);
        bottomBar.setVisibility(visible ? VISIBLE : GONE);
        startButton.setVisibility(visible && state != STATE_PREPARING ? VISIBLE : GONE);
    }

    private void scheduleHideControls() {
        removeCallbacks(hideControls);
        if (state == STATE_PLAYING && !trackingSeekBar) {
            postDelayed(hideControls, HIDE_CONTROLS_DELAY_MS);
        }
    }

    private void updateProgress() {
        if (trackingSeekBar) {
            return;
        }
        int duration = getDuration();
        int position = getCurrentPositionWhenPlaying();
        seekBar.setMax(Math.max(duration, 1));
        seekBar.setProgress(position);
        timeTextView.setText(formatTime(position) + "/" + formatTime(duration));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (touchWidget && !dragging && Math.abs(event.getX() - downX) > touchSlop
                        && Math.abs(event.getX() - downX) > Math.abs(event.getY() - downY)) {
                    dragging = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    dragging = false;
                    // A swipe across the whole width moves by the whole duration.
                    int duration = getDuration();
                    if (duration > 0 && getWidth() > 0) {
                        float fraction = (event.getX() - downX) / getWidth();
                        int target = getCurrentPositionWhenPlaying() + (int) (fraction * duration);
                        seekTo(Math.min(Math.max(target, 0), duration));
                    }
                } else {
                    setControlsVisible(!controlsVisible);
                    if (controlsVisible) {
                        scheduleHideControls();
                    }
                    performClick();
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    // ---------------------------------------------------------------- fullscreen

    /**
     * Toggles fullscreen: the player moves into the window's decor view (a placeholder keeps its
     * place), the activity is held in landscape, and the action bar and the status bar are hidden
     * when asked. Called again, or from the fullscreen button, it goes back.
     */
    public StandardGSYVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        if (fullscreen) {
            exitFullscreen();
            return this;
        }
        Activity activity = findActivity(context);
        if (activity == null) {
            activity = findActivity(getContext());
        }
        if (activity == null || !(getParent() instanceof ViewGroup)) {
            return this;
        }
        Window window = activity.getWindow();
        ViewGroup decor = (ViewGroup) window.getDecorView();
        ViewGroup parent = (ViewGroup) getParent();
        int index = parent.indexOfChild(this);
        ViewGroup.LayoutParams params = getLayoutParams();

        placeholder = new View(getContext());
        placeholder.setBackgroundColor(Color.BLACK);
        parent.removeView(this);
        parent.addView(placeholder, index, params);
        decor.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        bringToFront();

        statusBarHidden = statusBar;
        if (statusBar) {
            savedWindowFullscreen = (window.getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0;
            window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            savedSystemUiVisibility = getSystemUiVisibility();
            setSystemUiVisibility(SYSTEM_UI_FLAG_FULLSCREEN | SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | SYSTEM_UI_FLAG_IMMERSIVE_STICKY | SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
        actionBarHidden = false;
        if (actionBar) {
            actionBarHidden = setActionBarShowing(activity, false);
        }
        savedOrientation = activity.getRequestedOrientation();
        activity.setRequestedOrientation(lockLand
                ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);

        fullscreen = true;
        savedBackVisibility = backButton.getVisibility();
        savedTitleVisibility = titleTextView.getVisibility();
        backButton.setVisibility(VISIBLE);
        titleTextView.setVisibility(VISIBLE);
        ((GlyphDrawable) fullscreenButton.getDrawable()).setKind(GlyphDrawable.EXIT_FULLSCREEN);
        setControlsVisible(true);
        scheduleHideControls();
        if (videoAllCallBack != null) {
            videoAllCallBack.onEnterFullscreen(url, title, this);
        }
        return this;
    }

    private void exitFullscreen() {
        if (!fullscreen) {
            return;
        }
        fullscreen = false;
        Activity activity = findActivity(getContext());
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        if (placeholder != null && placeholder.getParent() instanceof ViewGroup) {
            ViewGroup parent = (ViewGroup) placeholder.getParent();
            int index = parent.indexOfChild(placeholder);
            ViewGroup.LayoutParams params = placeholder.getLayoutParams();
            parent.removeView(placeholder);
            parent.addView(this, index, params);
        }
        placeholder = null;
        if (activity != null) {
            Window window = activity.getWindow();
            if (statusBarHidden) {
                if (!savedWindowFullscreen) {
                    window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                }
                setSystemUiVisibility(savedSystemUiVisibility);
            }
            if (actionBarHidden) {
                setActionBarShowing(activity, true);
            }
            activity.setRequestedOrientation(savedOrientation);
        }
        statusBarHidden = false;
        actionBarHidden = false;
        backButton.setVisibility(savedBackVisibility);
        titleTextView.setVisibility(savedTitleVisibility);
        ((GlyphDrawable) fullscreenButton.getDrawable()).setKind(GlyphDrawable.ENTER_FULLSCREEN);
        setControlsVisible(true);
        scheduleHideControls();
        if (videoAllCallBack != null) {
            videoAllCallBack.onQuitFullscreen(url, title, this);
        }
    }

    /**
     * Follows a rotation of the device: landscape makes the player fullscreen, portrait brings it
     * back.
     */
    public void onConfigurationChanged(Activity activity, Configuration newConfig, OrientationUtils orientationUtils,
                                       boolean hideActionBar, boolean hideStatusBar) {
        if (newConfig == null) {
            return;
        }
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (!fullscreen) {
                startWindowFullscreen(activity, hideActionBar, hideStatusBar);
            }
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            if (fullscreen) {
                exitFullscreen();
            }
        }
    }

    /** Returns true when a showing action bar was hidden (or, when showing, was shown). */
    private static boolean setActionBarShowing(Activity activity, boolean show) {
        if (activity instanceof AppCompatActivity) {
            androidx.appcompat.app.ActionBar bar = ((AppCompatActivity) activity).getSupportActionBar();
            if (bar != null && bar.isShowing() != show) {
                if (show) {
                    bar.show();
                } else {
                    bar.hide();
                }
                return true;
            }
            return false;
        }
        android.app.ActionBar bar = activity.getActionBar();
        if (bar != null && bar.isShowing() != show) {
            if (show) {
                bar.show();
            } else {
                bar.hide();
            }
            return true;
        }
        return false;
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    // ---------------------------------------------------------------- helpers

    private int dp(float value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    private static String formatTime(int ms) {
        int totalSeconds = Math.max(0, ms) / 1000;
        int hours = totalSeconds / 3600;
        int minutes = (totalSeconds / 60) % 60;
        int seconds = totalSeconds % 60;
        if (hours > 0) {
            return String.format(Locale.US, "%d:%02d:%02d", hours, minutes, seconds);
        }
        return String.format(Locale.US, "%02d:%02d", minutes, seconds);
    }

    /** White line icons drawn in code (no resources). */
    private static final class GlyphDrawable extends Drawable {
        static final int PLAY = 0;
        static final int PAUSE = 1;
        static final int BACK = 2;
        static final int ENTER_FULLSCREEN = 3;
        static final int EXIT_FULLSCREEN = 4;

        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Path path = new Path();
        private int kind;

        GlyphDrawable(int kind) {
            this.kind = kind;
            paint.setColor(Color.WHITE);
            paint.setStrokeCap(Paint.Cap.ROUND);
            paint.setStrokeJoin(Paint.Join.ROUND);
        }

        void setKind(int kind) {
            if (this.kind != kind) {
                this.kind = kind;
                invalidateSelf();
            }
        }

        @Override
        public void draw(Canvas canvas) {
            Rect b = getBounds();
            float size = Math.min(b.width(), b.height());
            if (size <= 0) {
                return;
            }
            float left = b.exactCenterX() - size / 2f;
            float top = b.exactCenterY() - size / 2f;
            path.reset();
            switch (kind) {
                case PLAY:
                    paint.setStyle(Paint.Style.FILL);
                    path.moveTo(left + size * 0.25f, top + size * 0.15f);
                    path.lineTo(left + size * 0.85f, top + size * 0.5f);
                    path.lineTo(left + size * 0.25f, top + size * 0.85f);
                    path.close();
                    canvas.drawPath(path, paint);
                    break;
                case PAUSE:
                    paint.setStyle(Paint.Style.FILL);
                    canvas.drawRect(left + size * 0.22f, top + size * 0.15f, left + size * 0.42f, top + size * 0.85f, paint);
                    canvas.drawRect(left + size * 0.58f, top + size * 0.15f, left + size * 0.78f, top + size * 0.85f, paint);
                    break;
                case BACK:
                    paint.setStyle(Paint.Style.STROKE);
                    paint.setStrokeWidth(size * 0.1f);
                    path.moveTo(left + size * 0.65f, top + size * 0.12f);
                    path.lineTo(left + size * 0.3f, top + size * 0.5f);
                    path.lineTo(left + size * 0.65f, top + size * 0.88f);
                    canvas.drawPath(path, paint);
                    break;
                default:
                    paint.setStyle(Paint.Style.STROKE);
                    paint.setStrokeWidth(size * 0.09f);
                    boolean enter = kind == ENTER_FULLSCREEN;
                    // Four corner brackets: at the edges to enter, turned inwards to leave.
                    corner(left, top, size, 0.12f, 0.12f, 1, 1, enter);
                    corner(left, top, size, 0.88f, 0.12f, -1, 1, enter);
                    corner(left, top, size, 0.12f, 0.88f, 1, -1, enter);
                    corner(left, top, size, 0.88f, 0.88f, -1, -1, enter);
                    canvas.drawPath(path, paint);
                    break;
            }
        }

        /**
         * One bracket for the corner at (ux, uy) of the unit box; sx and sy point from that corner
         * towards the centre.
         */
        private void corner(float left, float top, float size, float ux, float uy, int sx, int sy, boolean enter) {
            float arm = size * 0.28f;
            float px = left + size * ux;
            float py = top + size * uy;
            if (enter) {
                path.moveTo(px + sx * arm, py);
                path.lineTo(px, py);
                path.lineTo(px, py + sy * arm);
            } else {
                float vx = px + sx * arm;
                float vy = py + sy * arm;
                path.moveTo(px, vy);
                path.lineTo(vx, vy);
                path.lineTo(vx, py);
            }
        }

        @Override
        public void setAlpha(int alpha) {
            paint.setAlpha(alpha);
            invalidateSelf();
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            paint.setColorFilter(colorFilter);
            invalidateSelf();
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
