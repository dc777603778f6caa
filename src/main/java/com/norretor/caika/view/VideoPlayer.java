/*
 * Extends the GSY standard player with an image button inserted at the front of its bottom bar.
 * The button is built in both constructors after the parent's layout exists, starts disabled, and
 * forwards taps to the listener only while enabled.
 */
package com.norretor.caika.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * 课程视频播放器
 * Adds a "next" button (下一节) at the start of the player's bottom bar. It is greyed out and does
 * nothing while disabled.
 */
public class VideoPlayer extends StandardGSYVideoPlayer {

    private ImageView mNextButton;
    private View.OnClickListener mOnNextListener;

    public VideoPlayer(Context context) {
        super(context);
        initNextButton(context);
    }

    public VideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        initNextButton(context);
    }

    private void initNextButton(Context context) {
        // A 40dp button with 10dp padding, rounded to whole pixels: density 3 gives 120 and 30 px.
        int size = (int) (40 * getResources().getDisplayMetrics().density + 0.5f);
        int padding = (int) (10 * getResources().getDisplayMetrics().density + 0.5f);
        mNextButton = new ImageView(context);
        mNextButton.setImageResource(android.R.drawable.ic_media_next);
        mNextButton.setContentDescription("下一节");
        mNextButton.setPadding(padding, padding, padding, padding);
        mNextButton.setOnClickListener(v -> {
            // isEnabled is checked again because performClick from code still reaches the listener
            // on a disabled view.
            if (mOnNextListener != null && v.isEnabled()) {
                mOnNextListener.onClick(v);
            }
        });
        getBottomBar().addView(mNextButton, 0, new LinearLayout.LayoutParams(size, size));
        setOnNextEnable(false);
    }

    /** Called when the "next" button is tapped while it is enabled. */
    public void setOnNextListener(View.OnClickListener listener) {
        mOnNextListener = listener;
    }

    public void setOnNextEnable(boolean enable) {
        mNextButton.setEnabled(enable);
        // Disabled shows at 35% opacity.
        mNextButton.setAlpha(enable ? 1f : 0.35f);
    }
}
