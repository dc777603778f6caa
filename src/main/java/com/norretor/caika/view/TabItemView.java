/*
 * Builds a bottom-navigation tab in code: a 26dp icon slot above a 10sp single-line title,
 * centred. refresh() is the single place that derives what is shown from mChecked, mHasAnimation
 * and the colours, and every setter calls it; setChecked also starts or rewinds the animation.
 * initialize supplies the drawables, the optional animation and the title.
 */
package com.norretor.caika.view;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;

import com.airbnb.lottie.LottieAnimationView;

import me.majiajie.pagerbottomtabstrip.item.BaseTabItem;

/**
 * 底部导航按钮：图标 + 标题。
 * Checked, the icon is a Lottie animation (a JSON file in assets) played once from the start;
 * unchecked, it is the static drawable. If the animation cannot be loaded, the checked drawable
 * is shown instead. The title takes the checked or the default text colour.
 */
public class TabItemView extends BaseTabItem {

    private final ImageView mIcon;
    private final LottieAnimationView mLottie;
    private final TextView mTitle;

    /**
     * Drawable ids; 0 means none, and refresh then clears the icon.
     */
    private int mDrawable;
    private int mCheckedDrawable;
    /**
     * True once an asset name is given, until Lottie reports a load failure.
     */
    private boolean mHasAnimation;
    private boolean mChecked;

    /**
     * ARGB colours; the title uses the default one while unchecked.
     */
    private int mDefaultTextColor = 0xFF606060;
    private int mCheckedTextColor = 0xFFFF3C36;

    public TabItemView(Context context) {
        super(context);

        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER);

        int iconSize = dp(26);
        LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(iconSize, iconSize);
        iconParams.gravity = Gravity.CENTER_HORIZONTAL;
        // The static icon and the animation share one slot; only one is visible at a time.
        FrameLayout iconSlot = new FrameLayout(context);
        mIcon = new ImageView(context);
        mIcon.setScaleType(ImageView.ScaleType.FIT_CENTER);
        mLottie = new LottieAnimationView(context);
        mLottie.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // Repeat count 0 plays the animation once.
        mLottie.setRepeatCount(0);
        mLottie.setVisibility(View.GONE);
        // Without a failure listener Lottie throws when an animation cannot be parsed.
        mLottie.setFailureListener(throwable -> {
            // Falls back to the static checked drawable: with the flag cleared, refresh hides the
            // Lottie view and shows mIcon.
            mHasAnimation = false;
            refresh();
        });
        iconSlot.addView(mIcon, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Added second, the animation view is drawn above the icon in the frame.
        iconSlot.addView(mLottie, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        content.addView(iconSlot, iconParams);

        mTitle = new TextView(context);
        mTitle.setSingleLine(true);
        mTitle.setGravity(Gravity.CENTER);
        mTitle.setIncludeFontPadding(false);
        mTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        titleParams.gravity = Gravity.CENTER_HORIZONTAL;
        titleParams.topMargin = dp(3);
        content.addView(mTitle, titleParams);

        addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        // Applies the unchecked state before initialize runs, so the icon starts empty because
        // both ids are 0.
        refresh();
    }

    /**
     * @param drawableRes        unchecked icon
     * @param checkedDrawableRes checked icon, used when the animation cannot be shown
     * @param lottieAssetName    animation JSON in assets, e.g. "anim_tab_1.json"; null or empty for none
     * @param title              tab title
     */
    public void initialize(@DrawableRes int drawableRes, @DrawableRes int checkedDrawableRes, String lottieAssetName, String title) {
        mDrawable = drawableRes;
        mCheckedDrawable = checkedDrawableRes;
        // Both null and "" mean no animation; the tab then only switches between the two
        // drawables.
        mHasAnimation = lottieAssetName != null && !lottieAssetName.isEmpty();
        if (mHasAnimation) {
            // Loading can finish later; a broken asset reaches the failure listener, which turns
            // the animation off.
            mLottie.setAnimation(lottieAssetName);
        }
        mTitle.setText(title);
        refresh();
    }

    /** Title size in sp. */
    public void setTextSize(float sp) {
        mTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
    }

    public void setTextDefaultColor(int color) {
        mDefaultTextColor = color;
        refresh();
    }

    public void setTextCheckedColor(int color) {
        mCheckedTextColor = color;
        refresh();
    }

    @Override
    public void setChecked(boolean checked) {
        boolean changed = mChecked != checked;
        mChecked = checked;
        refresh();
        if (mHasAnimation) {
            // Restarts from frame 0 only on a real unchecked-to-checked change; a repeated
            // setChecked(true) leaves it running. Unchecking stops and rewinds it for the next
            // selection.
            if (checked && changed) {
                mLottie.setProgress(0f);
                mLottie.playAnimation();
            } else if (!checked) {
                mLottie.cancelAnimation();
                mLottie.setProgress(0f);
            }
        }
    }

    public boolean isChecked() {
        return mChecked;
    }

    private void refresh() {
        mTitle.setTextColor(mChecked ? mCheckedTextColor : mDefaultTextColor);
        // The animation shows only while checked and usable; otherwise mIcon shows
        // mCheckedDrawable or mDrawable.
        boolean animate = mChecked && mHasAnimation;
        mLottie.setVisibility(animate ? View.VISIBLE : View.GONE);
        mIcon.setVisibility(animate ? View.GONE : View.VISIBLE);
        int res = mChecked ? mCheckedDrawable : mDrawable;
        if (res != 0) {
            mIcon.setImageResource(res);
        } else {
            mIcon.setImageDrawable(null);
        }
    }

    private int dp(float value) {
        // Rounds to the nearest pixel: 26dp at density 2.75 is 71.5, plus 0.5 gives 72.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}
