/*
 * Stand-in for the 1.x Banner's ImageLoader (com.youth.banner), which is not served or cannot be linked here.
 * It keeps only what the app's code calls: the app fills each page's ImageView.
 */
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {

    /** Loads path (an entry of Banner.setImages) into imageView. */
    public abstract void displayImage(Context context, Object path, ImageView imageView);

    /** The view of one page; a plain ImageView unless overridden. */
    public ImageView createImageView(Context context) {
        return new ImageView(context);
    }
}
