/*
 * Stand-in for the Umeng share SDK's ShareAction (com.umeng.socialize), which is not served or cannot be linked here.
 * It keeps only what the app's code calls. It is a plain stand-in: open() shows a simple board
 * listing the platforms; share() sends nothing anywhere, it only reports through the listener
 * (onError when the platform's app is not installed, otherwise onStart then onResult).
 */
package com.umeng.socialize;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Handler;
import android.os.Looper;
import android.widget.Button;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.ShareBoardConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ShareAction {
    private final Activity activity;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private String text;
    private Object media;
    private final List<SHARE_MEDIA> displayList = new ArrayList<>();
    private SHARE_MEDIA platform;
    private UMShareListener callback;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction withText(String text) {
        this.text = text;
        return this;
    }

    public ShareAction withMedia(UMImage image) {
        this.media = image;
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        this.media = web;
        return this;
    }

    /** Platforms offered by open(); all four when none are given. */
    public ShareAction setDisplayList(SHARE_MEDIA... platforms) {
        displayList.clear();
        if (platforms != null) {
            displayList.addAll(Arrays.asList(platforms));
        }
        return this;
    }

    /** Platform used by share(). */
    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.callback = listener;
        return this;
    }

    /**
     * Shows a board listing the display list; picking a platform shares to it as share() does.
     * Closing the board without a pick reports nothing.
     */
    public void open(ShareBoardConfig config) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        final ShareBoardConfig cfg = config != null ? config : new ShareBoardConfig();
        final List<SHARE_MEDIA> platforms = displayList.isEmpty()
                ? Arrays.asList(SHARE_MEDIA.values()) : new ArrayList<>(displayList);
        String[] names = new String[platforms.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = platforms.get(i).getShowWord();
        }
        // Builds a plain text list without platform icons, unlike the Umeng icon grid board.
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setItems(names, (dialog, which) -> {
                    dialog.dismiss();
                    setPlatform(platforms.get(which));
                    share();
                });
        if (cfg.isTitleVisible()) {
            builder.setTitle("分享到");
        }
        if (cfg.isCancelButtonVisible()) {
            builder.setNegativeButton("取消", (dialog, which) -> dialog.dismiss());
        }
        AlertDialog dialog = builder.create();
        dialog.show();
        if (cfg.isCancelButtonVisible() && cfg.hasCancelButtonBackground()) {
            Button cancel = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
            if (cancel != null) {
                StateListDrawable background = new StateListDrawable();
                background.addState(new int[]{android.R.attr.state_pressed},
                        new ColorDrawable(cfg.getCancelButtonPressedColor()));
                background.addState(new int[0], new ColorDrawable(cfg.getCancelButtonColor()));
                cancel.setBackground(background);
            }
        }
    }

    /**
     * Reports on the main thread, after this call has returned: onError when no platform is set or
     * its app is not installed, otherwise onStart then onResult.
     */
    public void share() {
        final UMShareListener listener = callback;
        final SHARE_MEDIA target = platform;
        // With no listener the call returns at once, whereas the Umeng SDK's share also works
        // without a callback.
        if (listener == null) {
            return;
        }
        if (target == null) {
            mainHandler.post(() -> listener.onError(null, new IllegalStateException("没有选择分享平台")));
            return;
        }
        if (!UMShareAPI.isAppInstalled(activity, target)) {
            mainHandler.post(() -> listener.onError(target,
                    new IllegalStateException("没有安装" + target.getShowWord() + "客户端")));
            return;
        }
        // onResult follows onStart at once, whereas in the Umeng SDK it comes only after the
        // platform's client reports success.
        mainHandler.post(() -> {
            listener.onStart(target);
            listener.onResult(target);
        });
    }
}
