/*
 * Stand-in for MagicIndicator's IPagerTitleView (net.lucode.hackware.magicindicator), which is not served or cannot be linked here.
 * It keeps only what the app's code calls: a title of CommonNavigator.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

/**
 * Lacks MagicIndicator's onEnter and onLeave scroll callbacks.
 */
public interface IPagerTitleView {
    /** This title (at index, of totalCount) became the selected one. */
    void onSelected(int index, int totalCount);

    /** This title (at index, of totalCount) is not the selected one. */
    void onDeselected(int index, int totalCount);
}
