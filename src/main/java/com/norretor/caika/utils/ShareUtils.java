/*
 * Opens share actions from an Activity using the Umeng social library. Each public share method
 * records the activity, checks connectivity through NetWorkUtil and, when offline, shows a short
 * toast and returns; otherwise it builds a ShareAction carrying text, a UMImage made from a string
 * or a Bitmap, or a UMWeb link card. Methods ending in open(shareBoardConfig) show a share board
 * limited to the listed platforms, while those using setPlatform(...).share() go straight to one
 * platform without a board. Every action reports to the static umShareListener, and the board
 * styling comes from one static config built when the class loads.
 */
package com.norretor.caika.utils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.ShareBoardConfig;

/**
 * 分享
 */

public class ShareUtils {

    /**
     * Single dialog reused across calls until dismissProgressDialog clears it; its context and
     * cancelable flag are fixed when it is first created.
     */
    private static ProgressDialog progressDialog;
    /**
     * Overwritten with the caller's activity at the start of every share method, even when the
     * network check then returns early.
     */
    private static Activity mActivity;

    /**
     * Callback attached to every ShareAction built in this class; each of its four methods has an
     * empty body.
     */
    public static UMShareListener umShareListener = new UMShareListener() {

        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
        }
    };

    /**
     * Board styling shared by every open(...) call below; the static block configures it once at
     * class load, so it is ready before any share method runs.
     */
    private static ShareBoardConfig shareBoardConfig = new ShareBoardConfig();
    private static boolean isStart = false;

    static {
        // Hides the page indicator, cancel button and title, leaving a board of circular platform
        // icons only.
        shareBoardConfig.setIndicatorVisibility(false);
        shareBoardConfig.setCancelButtonBackground(Color.parseColor("#ffffff"), Color.parseColor("#eeeeee"));

        shareBoardConfig.setMenuItemBackgroundShape(ShareBoardConfig.BG_SHAPE_CIRCULAR);
        shareBoardConfig.setCancelButtonVisibility(false);
        shareBoardConfig.setTitleVisibility(false);
    }


    /**
     * Shares plain text through a board offering WeChat and WeChat Moments.
     */
    public static void shareText(Activity activity, String text) {
        mActivity = activity;
        // The check comes before any ShareAction is built, so when offline the user sees a toast
        // asking them to check the network link and no board opens.
        if (!NetWorkUtil.isNetworkConnected(activity)) {
            ToastUtils.showShort(activity, "请检查网络链接");
            return;
        }
        new ShareAction(activity)
                .withText(text)
                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                .setCallback(umShareListener)
                .open(shareBoardConfig);
    }

    /**
     * Image given as a string (passed unchanged to UMImage), offered on a board with WeChat and
     * WeChat Moments.
     */
    public static void shareImg(Activity activity, String imageurl) {
        mActivity = activity;
        if (!NetWorkUtil.isNetworkConnected(activity)) {
            ToastUtils.showShort(activity, "请检查网络链接");
            return;
        }
        UMImage image = new UMImage(activity, imageurl);
        new ShareAction(activity)
                .withMedia(image)
                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                .setCallback(umShareListener)
                .open(shareBoardConfig);
    }

    /**
     * Same image share as shareImg, but the board lists WeChat only.
     */
    public static void shareWEIXINImg(Activity activity, String imageurl) {
        mActivity = activity;
        if (!NetWorkUtil.isNetworkConnected(activity)) {
            ToastUtils.showShort(activity, "请检查网络链接");
            return;
        }
        UMImage image = new UMImage(activity, imageurl);
        new ShareAction(activity)
                .withMedia(image)
                .setDisplayList(SHARE_MEDIA.WEIXIN)
                .setCallback(umShareListener)
                .open(shareBoardConfig);
    }

    /**
     * Same image share, but the board lists QZONE only.
     */
    public static void shareQZONEImg(Activity activity, String imageurl) {
        mActivity = activity;
        if (!NetWorkUtil.isNetworkConnected(activity)) {
            ToastUtils.showShort(activity, "请检查网络链接");
            return;
        }
        UMImage image = new UMImage(activity, imageurl);
        new ShareAction(activity)
                .withMedia(image)
                .setDisplayList(SHARE_MEDIA.QZONE)
                .setCallback(umShareListener)
                .open(shareBoardConfig);
    }

    /**
     * Same image share, but the board lists QQ only.
     */
    public static void shareQQImg(Activity activity, String imageurl) {
        mActivity = activity;
        if (!NetWorkUtil.isNetworkConnected(activity)) {
            ToastUtils.showShort(activity, "请检查网络链接");
            return;
        }
        UMImage image = new UMImage(activity, imageurl);
        new ShareAction(activity)
                .withMedia(image)
                .setDisplayList(SHARE_MEDIA.QQ)
                .setCallback(umShareListener)
                .open(shareBoardConfig);
    }

    /**
     * Same image share, but the board lists WeChat Moments only.
     */
    public static void shareWEIXINCIRCLEImg(Activity activity, String imageurl) {
        mActivity = activity;
        if (!NetWorkUtil.isNetworkConnected(activity)) {
            ToastUtils.showShort(activity, "请检查网络链接");
            return;
        }
        UMImage image = new UMImage(activity, imageurl);
        new ShareAction(activity)
                .withMedia(image)
                .setDisplayList(SHARE_MEDIA.WEIXIN_CIRCLE)
                .setCallback(umShareListener)
                .open(shareBoardConfig);
    }

    /**
     * Unlike the board methods, setPlatform plus share() sends the image straight to WeChat with
     * no board, so shareBoardConfig plays no part here.
     */
    public static void shareImgWhitFriend(Activity activity, String imageUrl) {
        mActivity = activity;
        if (!NetWorkUtil.isNetworkConnected(activity)) {
            ToastUtils.showShort(activity, "请检查网络链接");
            return;
        }
        UMImage image = new UMImage(activity, imageUrl);
        new ShareAction(activity)
                .withMedia(image)
                .setPlatform(SHARE_MEDIA.WEIXIN)
                .setCallback(umShareListener)
                .share();
    }

    /**
     * Bitmap overload of the direct WeChat image share; only the UMImage source differs.
     */
    public static void shareImgWhitFriend(Activity activity, Bitmap mbitmap) {
        mActivity = activity;
        if (!NetWorkUtil.isNetworkConnected(activity)) {
            ToastUtils.showShort(activity, "请检查网络链接");
            return;
        }
        UMImage image = new UMImage(activity, mbitmap);
        new ShareAction(activity)
                .withMedia(image)
                .setPlatform(SHARE_MEDIA.WEIXIN)
                .setCallback(umShareListener)
                .share();
    }

    /**
     * Sends a Bitmap straight to WeChat Moments with no board.
     */
    public static void shareImgWhitWXCircle(Activity activity, Bitmap bitmap) {
        mActivity = activity;
        if (!NetWorkUtil.isNetworkConnected(activity)) {
            ToastUtils.showShort(activity, "请检查网络链接");
            return;
        }
        UMImage image = new UMImage(activity, bitmap);
        new ShareAction(activity)
                .withMedia(image)
                .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                .setCallback(umShareListener)
                .share();
    }


    /**
     * Bitmap overload of shareImg: same two-platform board, image built from the Bitmap instead of
     * a string.
     */
    public static void shareImg(Activity activity, Bitmap mbitmap) {
        mActivity = activity;
        if (!NetWorkUtil.isNetworkConnected(activity)) {
            ToastUtils.showShort(activity, "请检查网络链接");
            return;
        }
        UMImage image = new UMImage(activity, mbitmap);
        new ShareAction(activity)
                .withMedia(image)
                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                .setCallback(umShareListener)
                .open(shareBoardConfig);
    }

    /**
     * Builds a link card whose target is url, with title, description and a thumbnail made from
     * imageUrl, and offers it on a board with WeChat and WeChat Moments.
     */
    public static void shareUrl(Activity activity, String url, String title, String des, String imageUrl) {
        mActivity = activity;
        if (!NetWorkUtil.isNetworkConnected(activity)) {
            ToastUtils.showShort(activity, "请检查网络链接");
            return;
        }
        UMImage thumb = new UMImage(activity, imageUrl);
        UMWeb web = new UMWeb(url);
        web.setTitle(title);//标题
        web.setThumb(thumb);  //缩略图
        web.setDescription(des);//描述
        new ShareAction(activity)
                .withMedia(web)
                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                .setCallback(umShareListener)
                .open(shareBoardConfig);
    }

    /**
     * Same link card as shareUrl, sent straight to WeChat without a board.
     */
    public static void shareUrlWithFriend(Activity activity, String url, String title, String des, String imageUrl) {
        mActivity = activity;
        if (!NetWorkUtil.isNetworkConnected(activity)) {
            ToastUtils.showShort(activity, "请检查网络链接");
            return;
        }
        UMImage thumb = new UMImage(activity, imageUrl);
        UMWeb web = new UMWeb(url);
        web.setTitle(title);//标题
        web.setThumb(thumb);  //缩略图
        web.setDescription(des);//描述
        new ShareAction(activity)
                .withMedia(web)
                .setPlatform(SHARE_MEDIA.WEIXIN)
                .setCallback(umShareListener)
                .share();
    }


    /**
     * Shortcut that makes a newly created dialog cancelable.
     */
    protected static void showProgressDialog(Context context, String msg) {
        showProgressDialog(context, msg, true);
    }

    /**
     * When a dialog already exists, only its message changes; the new context and cancelable are
     * ignored. Example: calling with (a, "x", false) and then (b, "y", true) leaves a
     * non-cancelable dialog built on a showing "y".
     */
    protected static void showProgressDialog(Context context, String msg, boolean cancelable) {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(context);
            progressDialog.setCancelable(cancelable);
        }
        progressDialog.setMessage(msg);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.show();
    }

    /**
     * Dismissing and then nulling the field makes the next show call create a fresh dialog with
     * its own context and cancelable flag.
     */
    protected static void dismissProgressDialog() {
        if (null != progressDialog) {
            progressDialog.dismiss();
        }
        progressDialog = null;
    }


}
