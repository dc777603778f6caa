/*
 * Stand-in for MagicIndicator's IPagerIndicator (net.lucode.hackware.magicindicator), which is not served or cannot be linked here.
 * It keeps only what the app's code calls: the indicator drawn by CommonNavigator under its titles.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.graphics.Rect;

import java.util.List;

/**
 * Takes title Rects through onTitleBoundsChanged, where MagicIndicator's interface takes
 * PositionData through onPositionDataProvide.
 */
public interface IPagerIndicator {
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    /**
     * Bounds of every title, in the indicator's own coordinates (the indicator covers the row of
     * titles); given again whenever the titles are laid out.
     */
    void onTitleBoundsChanged(List<Rect> titleBounds);
}
