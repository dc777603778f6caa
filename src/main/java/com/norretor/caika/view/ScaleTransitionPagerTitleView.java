/*
 * Scales a pager title to 1.15 when selected and back to 1.0 when deselected, after the parent's
 * own handling of the same callbacks.
 */
package com.norretor.caika.view;

import android.content.Context;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * 选中时放大的标题：the selected title is drawn slightly larger than the others.
 */
public class ScaleTransitionPagerTitleView extends SimplePagerTitleView {

    private static final float SELECTED_SCALE = 1.15f;
    private static final float NORMAL_SCALE = 1.0f;
    private static final long DURATION = 150;

    public ScaleTransitionPagerTitleView(Context context) {
        super(context);
    }

    @Override
    public void onSelected(int index, int totalCount) {
        super.onSelected(index, totalCount);
        scaleTo(SELECTED_SCALE);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        super.onDeselected(index, totalCount);
        scaleTo(NORMAL_SCALE);
    }

    private void scaleTo(float scale) {
        // Cancelling first stops an earlier scale from finishing after a quick change of
        // selection.
        animate().cancel();
        // A view not yet laid out jumps straight to the target scale, as nothing visible could
        // animate.
        if (isLaidOut()) {
            animate().scaleX(scale).scaleY(scale).setDuration(DURATION).start();
        } else {
            setScaleX(scale);
            setScaleY(scale);
        }
    }
}
