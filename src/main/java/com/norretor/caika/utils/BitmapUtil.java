/*
 * Decodes a Base64 image string into a Bitmap.
 */
package com.norretor.caika.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

/**
 * 图片工具
 */
public class BitmapUtil {

    /**
     * base64字符串转Bitmap, 可带"data:image/png;base64,"前缀
     */
    public static Bitmap base64ToBitmap(String base64Data) {
        if (base64Data == null) {
            return null;
        }
        // Everything up to the first comma is dropped, so a data-URI header is skipped; a string
        // without a comma is decoded whole.
        int comma = base64Data.indexOf(',');
        byte[] bytes = Base64.decode(comma >= 0 ? base64Data.substring(comma + 1) : base64Data, Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }
}
