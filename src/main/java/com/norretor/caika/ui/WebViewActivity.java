/*
 * Shows a web page whose title and URL come from intent extras. It loads the page with the current
 * user's token as a Token request header and exposes JavaScriptInterface to the page. The page's
 * own title replaces the intent title, a progress bar tracks loading, and back walks the WebView
 * history first. While paused, WebView timers stop and the media player view is removed; on resume
 * they return, and if the app flag IS_NEED_REFRESH is set the page reloads once with fresh
 * headers. Scrolling slides and fades the media player view in or out, at most once per 500 ms.
 */
package com.norretor.caika.ui;

import android.animation.ObjectAnimator;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AnticipateOvershootInterpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.OvershootInterpolator;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.norretor.caika.App;
import com.norretor.caika.JavaScriptInterface;
import com.norretor.caika.R;
import com.norretor.caika.base.BaseActivity;
import com.norretor.caika.databinding.ActivityWebviewBinding;
import com.norretor.caika.utils.DensityUtil;
import com.norretor.caika.utils.MediaPlayerUtil;
import com.norretor.caika.utils.WebViewCommonSet;
import com.norretor.caika.view.ScrollListenerWebView;

import java.util.HashMap;
import java.util.Map;

public class WebViewActivity extends BaseActivity<ActivityWebviewBinding> {

    public static final String TITLE = "TITLE";
    public static final String URL = "URL";
    /**
     * URL from the URL extra, reused for the reload in onResume; stays null when the intent has no
     * extras.
     */
    private String url_load;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_webview;
    }

    @Override
    public void initData() {
        // Resize makes the keyboard shrink the page instead of covering inputs, and the keyboard
        // starts hidden.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        binding.webview.setWebViewClient(new MyWebViewClient());
        binding.webview.setWebChromeClient(new MyWebChromeClient());
        if (getIntent().getExtras() != null) {
            binding.titleLayout.setTitle(getIntent().getExtras().getString(TITLE, ""));
            url_load = getIntent().getExtras().getString(URL);
        }
        binding.titleLayout.goBack.setOnClickListener(v -> onBackPressed());
        WebViewCommonSet.setWebview(this, binding.webview, false);
        // Added before loadUrl, because a JavaScript interface added later is only visible to
        // pages loaded afterwards.
        binding.webview.addJavascriptInterface(new JavaScriptInterface(binding.webview, this), JavaScriptInterface.name());
        setScrollAnim();
        // Lets media start playing without a user tap.
        binding.webview.getSettings().setMediaPlaybackRequiresUserGesture(false);
        loadUrl(url_load, getExtraHeaders());
        checkParams(url_load);
    }

    private void checkParams(String url) {
    }

    private class MyWebViewClient extends WebViewClient {

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            super.onReceivedSslError(view, handler, error);
            // Cancels the load on any SSL error, so pages with certificate problems are not shown.
            handler.cancel();
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return super.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
        }
    }

    class MyWebChromeClient extends WebChromeClient {
        //获取封面
        @Override
        public Bitmap getDefaultVideoPoster() {
            // Falls back to the launcher icon when the WebView supplies no default poster, so
            // video elements still get a placeholder image.
            if (super.getDefaultVideoPoster() == null) {
                return BitmapFactory.decodeResource(getApplicationContext().getResources(), R.drawable.ic_launcher);
            }
            return super.getDefaultVideoPoster();
        }

        @Override
        public void onCloseWindow(WebView window) {
            super.onCloseWindow(window);
            // A page that closes its window finishes the whole activity.
            WebViewActivity.this.finish();
        }


        /**
         * 获得Title
         */
        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            // The page's own title overrides the one passed in TITLE.
            binding.titleLayout.setTitle(title);
        }


        /**
         * 获取当前加载web进度
         */
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            // At 100 the bar hides; any lower value shows it with that value, so it reappears on
            // every new load.
            if (newProgress == 100) {
                binding.progressBar.setVisibility(View.GONE);//加载完网页进度条消失
            } else {
                binding.progressBar.setVisibility(View.VISIBLE);//开始加载网页时显示进度条
                binding.progressBar.setProgress(newProgress);//设置进度值
            }
        }
    }


    public void loadUrl(String url, Map<String, String> additionalHttpHeaders) {
        // Does nothing if the binding holds no WebView.
        if (binding.webview != null)
            binding.webview.loadUrl(url, additionalHttpHeaders);
    }

    /**
     * 为WebView 加载url设置一个HTTP request header.
     */
    private Map<String, String> getExtraHeaders() {
        Map<String, String> extraHeaders = new HashMap<>();//一个map，提供HTTP header 对应到URL
        // Built fresh on each call, so the reload in onResume sends the current user's latest
        // token.
        extraHeaders.put("Token", App.getInstance().getCurrentUser().token);
        return extraHeaders;
    }

    @Override
    public void onBackPressed() {
        // With no extras, back always leaves the activity; otherwise it first goes back through
        // page history.
        if (getIntent().getExtras() != null && binding.webview.canGoBack()) {
            binding.webview.goBack();
            return;
        }
        super.onBackPressed();
    }


    @Override
    protected void onPause() {
        super.onPause();
        // pauseTimers applies to all WebViews in the process, not only this one, and is undone by
        // resumeTimers in onResume.
        binding.webview.pauseTimers();
        MediaPlayerUtil.getInstance(this).removeView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        binding.webview.resumeTimers();
        MediaPlayerUtil.getInstance(this).checkPlayStatus(0, true, true);
        // The shared flag is cleared before reloading, so each time it is set only one resumed
        // page reloads.
        if (App.getInstance().IS_NEED_REFRESH) {
            App.getInstance().IS_NEED_REFRESH = false;
            loadUrl(url_load, getExtraHeaders());
        }
    }

    private boolean isScrollStatus;//是否为进入小导航
    private long scrollTime;//上次动画执行时间点

    protected void setScrollAnim() {
        // Starting the timestamp now drops scroll events for the first 500 ms; isScrollStatus
        // starts true, so the player counts as already shown.
        scrollTime = System.currentTimeMillis();
        isScrollStatus = true;
        binding.webview.setOnScrollChangeListener(new ScrollListenerWebView.OnScrollChangeListener() {

            @Override
            public void onPageEnd(int l, int t, int oldl, int oldt) {

            }

            @Override
            public void onPageTop(int l, int t, int oldl, int oldt) {

            }

            @Override
            public void onScrollChanged(int l, int t, int oldl, int oldt) {
                // Events within 500 ms of the last handled one are dropped entirely, not delayed.
                if (System.currentTimeMillis() <= scrollTime + 500)
                    return;
                scrollTime = System.currentTimeMillis();
                //上滑进入小导航
                if ((t < oldt) != isScrollStatus) {
                    isScrollStatus = t < oldt;
                    View player = MediaPlayerUtil.getInstance(WebViewActivity.this).getPlayer();
                    // Showing slides the player from 120 dp below up into place while fading it
                    // in; hiding reverses both. Both animations run 800 ms and start together.
                    ObjectAnimator translationY = ObjectAnimator.ofFloat(player, "translationY", DensityUtil.dp2px(WebViewActivity.this, isScrollStatus ? 120f : 0f), DensityUtil.dp2px(WebViewActivity.this, isScrollStatus ? 0f : 120f));
                    translationY.setInterpolator(isScrollStatus ? new OvershootInterpolator(1f) : new AnticipateOvershootInterpolator(1f));
                    translationY.setDuration(800);
                    ObjectAnimator alphaY = ObjectAnimator.ofFloat(player, "alpha", isScrollStatus ? 0f : 1f, isScrollStatus ? 1f : 0f);
                    alphaY.setInterpolator(new LinearInterpolator());
                    alphaY.setDuration(800);
                    translationY.start();
                    alphaY.start();
                }
            }
        });
    }
}
