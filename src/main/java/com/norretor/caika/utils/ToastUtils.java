/*
 * Shows toasts through one shared static Toast: the first show call creates it with its context
 * and duration, and later calls only swap the text and show it again, so messages replace each
 * other rather than queue. hideToast cancels that toast but keeps it for reuse. showError instead
 * builds a new toast, optionally centered, and ignores further calls for 3000 ms using a volatile
 * flag that a timer thread clears.
 */
package com.norretor.caika.utils;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 吐丝的类
 */

public class ToastUtils {

    /**
     * Duration is fixed at creation, so showLong after an earlier showShort still shows for the
     * short time.
     */
    private static Toast toast;
    /**
     * Volatile because the timer thread clears it while UI-thread callers read it.
     */
    private static volatile boolean isError;

    public static Toast showShort(Context context, CharSequence text) {

        if (toast == null) {
            toast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
        } else {
            toast.setText(text);
        }
        toast.show();
        return toast;
    }

    /**
     * The int is a string resource id, resolved by makeText or setText.
     */
    public static Toast showShort(Context context, int text) {
        if (toast == null) {
            toast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
        } else {
            toast.setText(text);
        }
        toast.show();
        return toast;
    }

    public static Toast showLong(Context context, CharSequence text) {
        if (toast == null) {
            toast = Toast.makeText(context, text, Toast.LENGTH_LONG);
        } else {
            toast.setText(text);
        }
        toast.show();
        return toast;
    }

    public static void showLong(Context context, int text) {
        if (toast == null) {
            toast = Toast.makeText(context, text, Toast.LENGTH_LONG);
        } else {
            toast.setText(text);
        }
        toast.show();
    }

    /**
     * The duration argument takes effect only when this call creates the toast.
     */
    public static Toast show(Context context, CharSequence text, int duration) {
        if (toast == null) {
            toast = Toast.makeText(context, text, duration);
        } else {
            toast.setText(text);
        }
        toast.show();
        return toast;
    }

    public static void show(Context context, int text, int duration) {
        if (toast == null) {
            toast = Toast.makeText(context, text, duration);
        } else {
            toast.setText(text);
        }
        toast.show();
    }

    /**
     * The reference is kept, so the next show call reuses the cancelled toast.
     */
    public static void hideToast() {
        if (toast != null) {
            toast.cancel();
        }
    }

    public static void showError(Context context, CharSequence text, boolean center ) {
        // A second error within 3000 ms of the last one is dropped, not queued.
        if (isError){
            return;
        }
        isError = true;
        // Replacing the shared toast means later showShort or showLong calls reuse this error
        // toast, including its centered gravity.
        if (toast != null){
            toast = null;
        }
        toast = Toast.makeText(context,text,Toast.LENGTH_SHORT);
        if (center) {
            toast.setGravity(Gravity.CENTER, 0, 0);
        }
        toast.show();
        // Clears the flag on the timer's thread after 3000 ms, which allows the next error to
        // show, and then ends that thread.
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                isError = false;
                timer.cancel();
            }
        }, 3000);
    }
}
