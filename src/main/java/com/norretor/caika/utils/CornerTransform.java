/*
 * Rounds bitmap corners for Glide, converting the radius from dp to pixels once in the
 * constructor. equals, hashCode and the disk cache key all depend only on that pixel radius. Glide
 * therefore treats two transforms with the same radius as the same one, for both memory and disk
 * caching.
 */
package com.norretor.caika.utils;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.security.MessageDigest;

/**
 * Glide圆角变换, radius单位dp
 */
public class CornerTransform extends BitmapTransformation {

    private static final String ID = "com.norretor.caika.utils.CornerTransform";

    private final int radiusPx;

    public CornerTransform(Context context, int radius) {
        this.radiusPx = DensityUtil.dp2px(context, radius);
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // A radius of 0 px is raised to 1 before rounding.
        return TransformationUtils.roundedCorners(pool, toTransform, Math.max(radiusPx, 1));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CornerTransform && ((CornerTransform) o).radiusPx == radiusPx;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() + radiusPx;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // The key is the class id followed by the pixel radius, so a 12 px and a 24 px transform
        // cache separately.
        messageDigest.update((ID + radiusPx).getBytes(CHARSET));
    }
}
