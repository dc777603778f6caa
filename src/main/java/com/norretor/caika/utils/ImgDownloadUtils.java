/*
 * Saves a bitmap, or the image at a URL, into the shared image collection as a JPEG. The URL
 * overload fetches the image synchronously through Glide, then hands it to the bitmap overload.
 * Both block, so they must run off the main thread.
 */
package com.norretor.caika.utils;

import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import com.bumptech.glide.Glide;

import java.io.OutputStream;

/**
 * 保存图片到相册, 在IO线程调用
 */
public class ImgDownloadUtils {

    public static void saveImageToPhotos(Context context, Bitmap bitmap) {
        if (context == null || bitmap == null) {
            return;
        }
        ContentValues values = new ContentValues();
        // The name comes from the current time in milliseconds, so two saves in the same
        // millisecond get the same display name.
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "IMG_" + System.currentTimeMillis() + ".jpg");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        Uri uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        if (uri == null) {
            return;
        }
        // If writing fails, the inserted entry is deleted so no empty image is left behind.
        try (OutputStream out = context.getContentResolver().openOutputStream(uri)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (Exception e) {
            context.getContentResolver().delete(uri, null, null);
        }
    }

    public static void saveImageToPhotos(Context context, String url) {
        if (context == null || url == null) {
            return;
        }
        try {
            // submit().get() blocks until Glide has the bitmap; the application context ties the
            // request to no screen's lifecycle.
            saveImageToPhotos(context, Glide.with(context.getApplicationContext()).asBitmap().load(url).submit().get());
        } catch (Exception ignored) {
            // 下载失败时不保存
        }
    }
}
