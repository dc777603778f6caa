/*
 * Stand-in for the Umeng share SDK's UMImage (com.umeng.socialize), which is not served or cannot be linked here.
 * It keeps only what the app's code calls: an image to share, given by URL or as a Bitmap.
 */
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

public class UMImage {
    private final String url;
    private final Bitmap bitmap;

    public UMImage(Context context, String url) {
        this.url = url;
        this.bitmap = null;
    }

    public UMImage(Context context, Bitmap bitmap) {
        this.url = null;
        this.bitmap = bitmap;
    }
}
