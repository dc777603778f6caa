/*
 * Stand-in for the Umeng share SDK's SHARE_MEDIA (com.umeng.socialize), which is not served or cannot be linked here.
 * It keeps only what the app's code calls: the platforms the app names.
 */
package com.umeng.socialize.bean;

/**
 * Only four platforms exist in this stub; the SDK's SHARE_MEDIA lists many more.
 */
public enum SHARE_MEDIA {
    WEIXIN("微信", "com.tencent.mm"),
    WEIXIN_CIRCLE("朋友圈", "com.tencent.mm"),
    QQ("QQ", "com.tencent.mobileqq"),
    QZONE("QQ空间", "com.tencent.mobileqq");

    private final String showWord;
    private final String packageName;

    SHARE_MEDIA(String showWord, String packageName) {
        this.showWord = showWord;
        this.packageName = packageName;
    }

    /** Name shown on the share board. */
    public String getShowWord() {
        return showWord;
    }

    /** Package of the client app the platform needs. */
    public String getPackageName() {
        return packageName;
    }
}
