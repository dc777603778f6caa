/*
 * Stand-in for the 1.x Banner's OnBannerListener (com.youth.banner), which is not served or cannot be linked here.
 * It keeps only what the app's code calls.
 */
package com.youth.banner.listener;

public interface OnBannerListener {
    /** A page was tapped; position is its index in the image list. */
    void OnBannerClick(int position);
}
