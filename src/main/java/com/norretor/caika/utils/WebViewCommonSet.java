/*
 * Applies one shared WebSettings profile to a WebView: JavaScript and DOM storage on, pages fitted
 * to the view width, mixed content allowed, caching chosen by the caller.
 */
package com.norretor.caika.utils;

import android.content.Context;
import android.webkit.WebSettings;
import android.webkit.WebView;

/**
 * WebView的通用设置
 */
public class WebViewCommonSet {

    /**
     * @param cache 是否使用缓存
     */
    public static void setWebview(Context context, WebView webView, boolean cache) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        settings.setCacheMode(cache ? WebSettings.LOAD_DEFAULT : WebSettings.LOAD_NO_CACHE);
        // Pages see the package name appended after the default user agent.
        settings.setUserAgentString(settings.getUserAgentString() + " " + context.getPackageName());
    }
}
