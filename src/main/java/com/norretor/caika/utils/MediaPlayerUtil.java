/*
 * Runs one app-wide audio player plus a playback bar view that moves between screens. showPlay
 * reuses the current track or loads a new one, then attaches the bar to the current activity. load
 * resets the MediaPlayer, which starts once prepared if isPlay is set. A main-thread runnable then
 * polls every second to update the bar, notify PlayerListener and report the track learned at 90%.
 * On completion the next queued track from setAudioList loads; close and release tear everything
 * down, including the bar binding.
 */
package com.norretor.caika.utils;

import android.app.Activity;
import android.content.Context;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.norretor.caika.App;
import com.norretor.caika.R;
import com.norretor.caika.api.HttpMethods;
import com.norretor.caika.api.ProgressSubscriber;
import com.norretor.caika.base.BaseDialog;
import com.norretor.caika.data.AudioList;
import com.norretor.caika.databinding.DialogPlaySpeedBinding;
import com.norretor.caika.databinding.ItemPlayBinding;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 悬浮音频播放器
 * <p>
 * 全局只有一个MediaPlayer, 播放条(item_play)挂在当前页面的android.R.id.content底部,
 * 切换页面时由各页面onResume里的checkPlayStatus重新挂到新页面上.
 */
public class MediaPlayerUtil {

    private static final String TAG = "MediaPlayerUtil";

    /**
     * Held statically; getInstance is the only place it is created or replaced.
     */
    private static MediaPlayerUtil instance;

    private final Context mContext;
    /**
     * Bound to the main looper, so progress polling always touches views on the UI thread.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    private MediaPlayer mMediaPlayer;
    private ItemPlayBinding mBinding;

    private String mUrl;
    /**
     * Starts as "" rather than null; playOrPause and checkPlayStatus treat an empty id as nothing
     * loaded.
     */
    private String mId = "";
    private String mCourseTitle;
    private String mTitle;
    private int mType;
    private int mBottomPx;

    private boolean isPlay;//true: 播放中(或准备好后播放), false: 暂停
    /**
     * Set only by the prepared callback and cleared on load, error and release; duration and
     * position are read from the player only while it is true.
     */
    private boolean isPrepared;
    private boolean isError;
    private boolean isTracking;//正在拖动进度条
    /**
     * Once set, progress polling stops reporting this track; onCompletion reports regardless, and
     * load clears it for the next track.
     */
    private boolean isReported;//这一条已上报学完

    /**
     * Kept across tracks and applied on each start; release resets it to 1.0.
     */
    private float mSpeed = 1.0f;
    private String mSpeedText = "1.0X";

    //播放队列, 当前这条播放完后依次播放
    private final List<AudioList.Audio> mAudioList = new ArrayList<>();

    private OnCloseListener mOnCloseListener;
    private PlayerListener mPlayerListener;

    private MediaPlayerUtil(Context context) {
        mContext = context;
    }

    /**
     * 单例, 保存的是application context; 换了Application(如测试中)时重新创建
     */
    public static synchronized MediaPlayerUtil getInstance(Context context) {
        // A null context falls back to the App instance. If the stored context differs, the old
        // player is released first so its MediaPlayer and bar do not linger.
        Context appContext = context == null ? App.getInstance() : context.getApplicationContext();
        if (instance == null || instance.mContext != appContext) {
            if (instance != null) {
                instance.release();
            }
            instance = new MediaPlayerUtil(appContext);
        }
        return instance;
    }

    /**
     * 当前显示的页面
     */
    private Activity getActivity() {
        return App.getInstance().getCurrentActivity();
    }

    /**
     * 播放音频并显示悬浮播放条
     *
     * @param url         音频地址
     * @param id          音频id(audioCode/sectionId)
     * @param courseTitle 课程名
     * @param title       音频标题
     * @param type        1: 每日听听, 2: 九坤理财经, 0: 课程
     * @param isPlay      true: 马上播放; false: 只加载, 等用户点播放(已经是这一条时保持原来的播放状态)
     * @param bottomPx    播放条距底部的距离(px)
     */
    public void showPlay(String url, String id, String courseTitle, String title, int type, boolean isPlay, int bottomPx) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        mBottomPx = bottomPx;
        // Reuse needs a live player with no error and the same url and id. Calling again for the
        // playing track with isPlay false leaves it playing; a different id reloads from scratch.
        if (mMediaPlayer != null && !isError && url.equals(mUrl) && getPlayingId().equals(id)) {
            // 已经是这一条: 不重新加载
            mCourseTitle = courseTitle;
            mTitle = title;
            mType = type;
            // The type may have changed, so the last-played id is saved again under the current
            // type's key.
            savePos();
            if (isPlay && !this.isPlay) {
                playOrPause();
            }
        } else {
            // A new track clears the queue, so setAudioList must be called after showPlay for a
            // queue to survive.
            mAudioList.clear();
            load(url, id, courseTitle, title, type, isPlay);
        }
        // Runs on the reuse path too, so the bar appears on whichever screen is current.
        attachView(bottomPx);
    }

    /**
     * 播放队列, 当前这条播放完后按顺序播放(课程名和类型不变)
     */
    public void setAudioList(List<AudioList.Audio> list) {
        mAudioList.clear();
        if (list != null) {
            mAudioList.addAll(list);
        }
    }

    private void load(String url, String id, String courseTitle, String title, int type, boolean isPlay) {
        // Polling stops before reset so the old track's position is never read from a reset
        // player.
        stopProgress();
        mUrl = url;
        mId = id == null ? "" : id;
        mCourseTitle = courseTitle;
        mTitle = title;
        mType = type;
        this.isPlay = isPlay;
        isPrepared = false;
        isError = false;
        isReported = false;
        savePos();

        // One MediaPlayer is reused through reset; release nulls it, so the next load creates a
        // new one.
        if (mMediaPlayer == null) {
            mMediaPlayer = new MediaPlayer();
        } else {
            mMediaPlayer.reset();
        }
        // Listeners are set again after every reset. The prepared callback checks isPlay at that
        // moment, so a pause tapped during preparation is honored.
        mMediaPlayer.setOnPreparedListener(mp -> {
            isPrepared = true;
            if (this.isPlay) {
                start();
            }
            updateProgress();
        });
        mMediaPlayer.setOnCompletionListener(mp -> onCompletion());
        // Returning true marks the error handled, so MediaPlayer does not also call the completion
        // listener.
        mMediaPlayer.setOnErrorListener((mp, what, extra) -> {
            Log.e(TAG, "onError what:" + what + " extra:" + extra);
            isError = true;
            isPrepared = false;
            this.isPlay = false;
            stopProgress();
            refreshView();
            ToastUtils.showShort(mContext, "播放失败");
            return true;
        });
        try {
            mMediaPlayer.setDataSource(url);
            // Preparation is asynchronous; until onPrepared fires, isPrepared stays false and
            // playOrPause only flips the flag and icon.
            mMediaPlayer.prepareAsync();
        } catch (Exception e) {
            Log.e(TAG, "setDataSource: " + e);
            isError = true;
            this.isPlay = false;
        }
        refreshView();
    }

    /**
     * 每日听听/九坤理财经记录最后播放的audioCode, 列表页用来标记"上次播放"
     */
    private void savePos() {
        // Only types 1 and 2 store a last-played id, each under its own key; other types store
        // nothing.
        if (mType == 1 || mType == 2) {
            SPUtils.get().putString(mType == 1 ? "AUDIO_LIST_TYPE_1_POS" : "AUDIO_LIST_TYPE_2_POS", mId);
        }
    }

    private void start() {
        mMediaPlayer.start();
        // At 1.0 no speed call is made; other speeds are applied right after start, matching
        // setSpeed, which defers the change while paused.
        if (mSpeed != 1.0f) {
            applySpeed();
        }
        startProgress();
    }

    private void onCompletion() {
        isPlay = false;
        stopProgress();
        // Duration is read only when prepared; otherwise total stays 0, and no report or status
        // callback is sent.
        long total = isPrepared ? mMediaPlayer.getDuration() : 0;
        if (mBinding != null && total > 0) {
            // The bar is snapped to the end so it shows the full length, for example 03:25 of
            // 03:25.
            mBinding.seekbar.setProgress((int) total);
            mBinding.tvCurTime.setText(formatTime(total));
        }
        refreshPlayIcon();
        if (total > 0) {
            reportLearnRecord(total, total);
        }
        String id = mId;
        if (mPlayerListener != null) {
            if (total > 0) {
                mPlayerListener.onPlayStatusChange(total, total, false);
            }
            mPlayerListener.onComplate(id);
        }
        // 播放下一条
        while (!mAudioList.isEmpty()) {
            AudioList.Audio next = mAudioList.remove(0);
            if (!TextUtils.isEmpty(next.audio)) {
                load(next.audio, next.audioCode, mCourseTitle, next.title, mType, true);
                break;
            }
        }
    }

    /**
     * 播放/暂停
     *
     * @return 切换后是否在播放
     */
    public boolean playOrPause() {
        // Returns false and changes nothing when no track has been loaded.
        if (mMediaPlayer == null || TextUtils.isEmpty(mId)) {
            return false;
        }
        // After an error, the same track reloads with autoplay instead of toggling.
        if (isError) {
            // 出错后重新加载
            load(mUrl, mId, mCourseTitle, mTitle, mType, true);
            // Reports the intended state; sound only starts if preparation succeeds.
            return isPlay;
        }
        isPlay = !isPlay;
        // Before preparation only the flag and icon change; the prepared listener then starts
        // playback or not, based on the flag.
        if (isPrepared) {
            if (isPlay) {
                start();
            } else {
                if (mMediaPlayer.isPlaying()) {
                    mMediaPlayer.pause();
                }
                stopProgress();
            }
            updateProgress();
        } else {
            refreshPlayIcon();
        }
        return isPlay;
    }

    public boolean isPlaying() {
        return isPlay;
    }

    /**
     * 当前加载的音频id, 没有时为""
     */
    public String getPlayingId() {
        return mId == null ? "" : mId;
    }

    /**
     * 页面onResume时检查播放条
     *
     * @param bottomPx   播放条距底部的距离(px)
     * @param isShow     false: 这个页面不显示播放条
     * @param isShowPause true: 暂停时也显示播放条; false: 只在播放中显示(答题、写笔记等页面)
     */
    public void checkPlayStatus(int bottomPx, boolean isShow, boolean isShowPause) {
        // Removes the bar when the screen hides it, when nothing is loaded, or when the screen
        // shows it only during playback and playback is paused. For example, isShowPause false
        // with isPlay false removes it.
        if (!isShow || mMediaPlayer == null || TextUtils.isEmpty(mId) || (!isShowPause && !isPlay)) {
            removeView();
            return;
        }
        mBottomPx = bottomPx;
        attachView(bottomPx);
    }

    /**
     * 把播放条挂到当前页面底部
     */
    private void attachView(int bottomPx) {
        Activity activity = getActivity();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        View content = activity.findViewById(android.R.id.content);
        // Only a FrameLayout content root is handled, since the bar is placed with FrameLayout
        // gravity and a bottom margin.
        if (!(content instanceof FrameLayout)) {
            return;
        }
        if (mBinding == null) {
            // Inflated lazily with the application context and reused across screens until release
            // drops it.
            initView();
        }
        View root = mBinding.getRoot();
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.BOTTOM;
        lp.bottomMargin = bottomPx;
        // A view can have only one parent, so the bar is detached from the previous screen before
        // it is added here.
        if (root.getParent() != content) {
            removeView();
            ((FrameLayout) content).addView(root, lp);
        } else {
            // Already on this screen: new layout params apply a changed bottom offset, and
            // bringToFront raises the bar above views added since.
            root.setLayoutParams(lp);
            root.bringToFront();
        }
        // 上个页面滑动时可能把播放条移出去了
        root.setTranslationY(0);
        root.setAlpha(1);
        refreshView();
    }

    private void initView() {
        mBinding = ItemPlayBinding.inflate(LayoutInflater.from(mContext));
        mBinding.ivPlay.setOnClickListener(v -> playOrPause());
        mBinding.ivClose.setOnClickListener(v -> close());
        mBinding.tvSpeed.setOnClickListener(v -> showSpeedDialog());
        mBinding.seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only user drags update the time label here; other progress changes come from
                // updateViews.
                if (fromUser) {
                    mBinding.tvCurTime.setText(formatTime(progress));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // While dragging, updateViews leaves the progress alone, so polling does not snap
                // the thumb back.
                isTracking = true;
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                isTracking = false;
                if (mMediaPlayer != null && isPrepared) {
                    // The seek happens when the drag ends and only if prepared; otherwise the next
                    // refresh overwrites the dragged position.
                    mMediaPlayer.seekTo(seekBar.getProgress());
                    updateProgress();
                }
            }
        });
    }

    private void refreshView() {
        if (mBinding == null) {
            return;
        }
        mBinding.tvTitle.setText(mTitle);
        mBinding.tvCourse.setText(mCourseTitle);
        mBinding.tvSpeed.setText(mSpeedText);
        refreshPlayIcon();
        // An unprepared player shows 00:00 and an empty bar.
        if (isPrepared) {
            updateViews(mMediaPlayer.getDuration(), mMediaPlayer.getCurrentPosition());
        } else {
            updateViews(0, 0);
        }
    }

    private void refreshPlayIcon() {
        if (mBinding != null) {
            mBinding.ivPlay.setImageResource(isPlay ? R.drawable.icon_playing : R.drawable.icon_home_audio_pause);
        }
    }

    private void updateViews(long total, long cur) {
        if (mBinding == null) {
            return;
        }
        // Seek bar units are milliseconds: max is the duration and progress is the position.
        mBinding.seekbar.setMax((int) total);
        mBinding.tvTotalTime.setText(formatTime(total));
        if (!isTracking) {
            mBinding.seekbar.setProgress((int) cur);
            mBinding.tvCurTime.setText(formatTime(cur));
        }
    }

    private final Runnable mProgressRunnable = new Runnable() {
        @Override
        public void run() {
            updateProgress();
            // Reposts itself every second while playing and prepared; pausing or an error ends the
            // loop.
            if (isPlay && isPrepared) {
                mHandler.postDelayed(this, 1000);
            }
        }
    };

    private void startProgress() {
        // Removing first keeps a single pending callback, so repeated starts never poll more than
        // once a second.
        mHandler.removeCallbacks(mProgressRunnable);
        mHandler.postDelayed(mProgressRunnable, 1000);
    }

    private void stopProgress() {
        mHandler.removeCallbacks(mProgressRunnable);
    }

    /**
     * 刷新进度并回调监听
     */
    private void updateProgress() {
        // The icon refreshes even when unprepared, so a toggle made before preparation still
        // shows.
        refreshPlayIcon();
        if (mMediaPlayer == null || !isPrepared) {
            return;
        }
        // Example: 54,321 ms played of 60,000 gives 0.905, rounded half-up to 0.91, which meets
        // the 0.9 threshold below.
        long total = mMediaPlayer.getDuration();
        long cur = mMediaPlayer.getCurrentPosition();
        updateViews(total, cur);
        if (total > 0) {
            // 进度为0-1的小数, 保留两位, 如0.9表示播放了90%
            double percent = new BigDecimal(cur).divide(new BigDecimal(total), 2, RoundingMode.HALF_UP).doubleValue();
            if (mPlayerListener != null) {
                mPlayerListener.playPercent(percent);
                mPlayerListener.onPlayStatusChange(total, cur, isPlay);
            }
            // 播放到90%算学完(课程目录同样在0.9时标为已学), 每条只上报一次
            if (percent >= 0.9 && !isReported) {
                reportLearnRecord(total, cur);
            }
        }
    }

    /**
     * 上报学习记录, 参数同VideoCourseActivity: 播放到90%和播放完时上报学完
     */
    private void reportLearnRecord(long total, long cur) {
        // Set before the request is sent, so a failed request is not retried by polling.
        isReported = true;
        HttpMethods.getInstance()
                .params(new ConcurrentHashMap<String, Object>() {{
                    put("type", mType);
                    // Times go out as whole seconds, truncated: 59,999 ms becomes 59.
                    put("audioTime", total / 1000);
                    put("sectionId", mId);
                    put("isLearned", true);
                    put("learnTime", cur / 1000);
                    put("osName", "android");
                }})
                .reportLearnRecord(new ProgressSubscriber<String>() {
                    @Override
                    public void onSuccess(String s) {

                    }
                });
    }

    private static String formatTime(long ms) {
        // Negative input is clamped to 0, and minutes are not folded into hours, so 3,725,000 ms
        // shows 62:05.
        long second = Math.max(ms, 0) / 1000;
        return String.format(Locale.getDefault(), "%02d:%02d", second / 60, second % 60);
    }

    /**
     * 倍速选择
     */
    private void showSpeedDialog() {
        Activity activity = getActivity();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        new BaseDialog<DialogPlaySpeedBinding>(activity, R.layout.dialog_play_speed, (binding, dialog) -> {
            TextView[] speedViews = {binding.tvSpeed1, binding.tvSpeed2, binding.tvSpeed3, binding.tvSpeed4};
            // Speeds pair by index with the four views, and the tapped view's label text becomes
            // mSpeedText.
            float[] speeds = {0.75f, 1.0f, 1.25f, 1.5f};
            for (int i = 0; i < speedViews.length; i++) {
                TextView speedView = speedViews[i];
                float speed = speeds[i];
                // The current speed gets the first color and the rest the second. Exact float
                // comparison holds because mSpeed only takes values from this array or 1.0f.
                speedView.setTextColor(speed == mSpeed ? 0xFFFF1001 : 0xFF303030);
                speedView.setOnClickListener(v -> {
                    setSpeed(speed, speedView.getText().toString());
                    dialog.dismiss();
                });
            }
            binding.tvClose.setOnClickListener(v -> dialog.dismiss());
        }).setWidth(ViewGroup.LayoutParams.MATCH_PARENT).setGravity(Gravity.BOTTOM).show();
    }

    private void setSpeed(float speed, String text) {
        mSpeed = speed;
        mSpeedText = text;
        if (mBinding != null) {
            mBinding.tvSpeed.setText(text);
        }
        // 暂停时设置倍速会开始播放, 所以暂停时等开始播放时再设置
        if (mMediaPlayer != null && isPrepared && isPlay) {
            applySpeed();
        }
    }

    private void applySpeed() {
        // PlaybackParams needs API 23; on older devices the chosen speed only changes the label.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        try {
            PlaybackParams params = mMediaPlayer.getPlaybackParams();
            // Existing params are kept so only the speed changes; failures are only logged.
            mMediaPlayer.setPlaybackParams((params == null ? new PlaybackParams() : params).setSpeed(mSpeed));
        } catch (Exception e) {
            Log.e(TAG, "setSpeed: " + e);
        }
    }

    /**
     * 悬浮播放条, 还没有时为null
     */
    public View getPlayer() {
        return mBinding == null ? null : mBinding.getRoot();
    }

    /**
     * 播放条高度(px), 没有显示时为0
     */
    public int getPlayerHeight() {
        // A bar with no parent is not shown, so its height counts as 0.
        if (mBinding == null || mBinding.getRoot().getParent() == null) {
            return 0;
        }
        View root = mBinding.getRoot();
        // An unmeasured bar is measured at its parent's width, or at the screen width if the
        // parent has no width yet, with unbounded height to get its wrap height.
        if (root.getMeasuredHeight() == 0) {
            int width = ((View) root.getParent()).getWidth();
            if (width <= 0) {
                width = DensityUtil.getScreenWidth(mContext);
            }
            root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        }
        return root.getMeasuredHeight();
    }

    /**
     * 只移除播放条, 不停止播放
     */
    public void removeView() {
        // Playback continues and the binding is kept for the next attach.
        if (mBinding != null && mBinding.getRoot().getParent() instanceof ViewGroup) {
            ((ViewGroup) mBinding.getRoot().getParent()).removeView(mBinding.getRoot());
        }
    }

    /**
     * 点关闭: 停止播放并移除播放条
     */
    private void close() {
        // The listener gets the final position with isPlay false before release clears the player.
        if (mPlayerListener != null && isPrepared) {
            long total = mMediaPlayer.getDuration();
            if (total > 0) {
                mPlayerListener.onPlayStatusChange(total, mMediaPlayer.getCurrentPosition(), false);
            }
        }
        // release also drops the binding and resets speed, so the next showPlay starts with a
        // fresh bar at 1.0X.
        release();
        if (mOnCloseListener != null) {
            mOnCloseListener.onClose();
        }
    }

    /**
     * 停止并释放播放器, 移除播放条, 清空播放状态
     */
    public void release() {
        stopProgress();
        if (mMediaPlayer != null) {
            try {
                // A failing release is only logged, so the rest of the teardown still runs.
                mMediaPlayer.release();
            } catch (Exception e) {
                Log.e(TAG, "release: " + e);
            }
            mMediaPlayer = null;
        }
        // The bar is removed before the binding is dropped, so it never stays on screen with no
        // reference to it.
        removeView();
        mBinding = null;
        mUrl = null;
        mId = "";
        mCourseTitle = null;
        mTitle = null;
        mType = 0;
        // The close and player listeners are not cleared here, so they stay registered across
        // releases.
        isPlay = false;
        isPrepared = false;
        isError = false;
        isTracking = false;
        mSpeed = 1.0f;
        mSpeedText = "1.0X";
        mAudioList.clear();
    }

    public void setOnCloseListener(OnCloseListener onCloseListener) {
        mOnCloseListener = onCloseListener;
    }

    public void setPlayerListener(PlayerListener playerListener) {
        mPlayerListener = playerListener;
    }

    public interface OnCloseListener {
        void onClose();
    }

    /**
     * onPlayStatusChange receives total and position in milliseconds plus the play state; close
     * and completion send it with isPlay false.
     */
    public interface PlayerListener {
        /**
         * @param percent 播放进度, 0-1
         */
        void playPercent(double percent);

        /**
         * Called on every completion, even when the duration was unknown and no progress was
         * reported.
         */
        void onComplate(String id);

        void onPlayStatusChange(long total, long cur, boolean isPlay);
    }
}
