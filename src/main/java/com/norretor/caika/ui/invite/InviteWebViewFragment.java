/*
 * Hosts an invite page in a WebView whose title bar is hidden. initData installs the page and
 * chrome clients, applies shared WebView settings, and exposes a JavaScript bridge. It then
 * registers a scroll listener that slides and fades the media player view in or out when the
 * scroll direction changes. The page loads only when the fragment becomes visible: each show
 * fetches a fresh token from the server and loads the invite URL with it, and each hide replaces
 * the content with an empty document. WebView timers pause and resume with the fragment's
 * lifecycle.
 */
package com.norretor.caika.ui.invite;

import android.animation.ObjectAnimator;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnticipateOvershootInterpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.OvershootInterpolator;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.norretor.caika.App;
import com.norretor.caika.Constants;
import com.norretor.caika.JavaScriptInterface;
import com.norretor.caika.R;
import com.norretor.caika.api.HttpMethods;
import com.norretor.caika.api.ProgressSubscriber;
import com.norretor.caika.base.BaseFragment;
import com.norretor.caika.data.User;
import com.norretor.caika.databinding.ActivityWebviewBinding;
import com.norretor.caika.utils.DensityUtil;
import com.norretor.caika.utils.MediaPlayerUtil;
import com.norretor.caika.utils.WebViewCommonSet;
import com.norretor.caika.view.ScrollListenerWebView;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class InviteWebViewFragment extends BaseFragment<ActivityWebviewBinding> {
    /**
     * True when the last handled scroll moved upward, which leaves the player shown; setScrollAnim
     * sets it to true.
     */
    private boolean isScrollStatus;
    /**
     * Time in milliseconds of the last scroll event that was acted on; it anchors the 500 ms
     * throttle below.
     */
    private long scrollTime;

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.activity_webview;
    }

    @Override
    public void initData() {
        // The title bar's root is hidden, yet onReceivedTitle still writes page titles into it.
        binding.titleLayout.rlRoot.setVisibility(View.GONE);
        binding.webview.setWebViewClient(new MyWebViewClient());
        binding.webview.setWebChromeClient(new MyWebChromeClient());
        WebViewCommonSet.setWebview(getContext(), binding.webview, false);

        // Page scripts reach the bridge under the global name returned by
        // JavaScriptInterface.name().
        binding.webview.addJavascriptInterface(new JavaScriptInterface(binding.webview, getContext()),
                JavaScriptInterface.name());

        setScrollAnim();
    }

    protected void setScrollAnim() {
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
            public void onScrollChanged(int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Throttles events. Any event within 500 ms of the last handled one, or of
                // setScrollAnim, is dropped. E.g. events at 300 and 650 ms after the anchor: 300
                // is ignored, and 650 is processed and becomes the new anchor.
                if (System.currentTimeMillis() <= scrollTime + 500)
                    return;
                else
                    scrollTime = System.currentTimeMillis();

                // Animates only when the direction flips. E.g. with isScrollStatus true, a move
                // from scrollY 300 to 400 gives false, which differs, so the player hides. An
                // unchanged scrollY counts as not upward.
                if ((scrollY < oldScrollY) != isScrollStatus) {
                    isScrollStatus = scrollY < oldScrollY;

                    View player = MediaPlayerUtil.getInstance(getContext()).getPlayer();
                    // Showing moves the player from 120 dp below its place up to 0 with an
                    // overshoot. Hiding moves it from 0 down to 120 dp with an
                    // anticipate-overshoot. Both run for 800 ms.
                    ObjectAnimator translation = ObjectAnimator.ofFloat(player, "translationY",
                            DensityUtil.dp2px(getContext(), isScrollStatus ? 120 : 0),
                            DensityUtil.dp2px(getContext(), isScrollStatus ? 0 : 120));
                    translation.setInterpolator(isScrollStatus ? new OvershootInterpolator(1) : new AnticipateOvershootInterpolator(1));
                    translation.setDuration(800);

                    // Runs alongside the translation with the same 800 ms: alpha goes 0 to 1 when
                    // showing and 1 to 0 when hiding.
                    ObjectAnimator alpha = ObjectAnimator.ofFloat(player, "alpha",
                            isScrollStatus ? 0 : 1,
                            isScrollStatus ? 1 : 0);
                    alpha.setInterpolator(new LinearInterpolator());
                    alpha.setDuration(800);

                    translation.start();
                    alpha.start();
                }
            }
        });
    }

    public void loadUrl(String url, Map<String, String> additionalHttpHeaders) {
        if (binding.webview != null) {
            binding.webview.loadUrl(url, additionalHttpHeaders);
        }
    }

    /**
     * Sends the locally stored user's token in a "Token" header. This is separate from the
     * server-issued token that goes into the URL query.
     */
    private Map<String, String> getExtraHeaders() {
        Map<String, String> extraHeaders = new HashMap<>();
        extraHeaders.put("Token", App.getInstance().getCurrentUser().token);
        return extraHeaders;
    }

    @Override
    public void onPause() {
        super.onPause();
        // WebView.pauseTimers is process-wide, so it also pauses JavaScript timers in any other
        // WebView until resumeTimers runs in onResume.
        binding.webview.pauseTimers();
    }

    @Override
    public void onResume() {
        super.onResume();
        binding.webview.resumeTimers();
    }

    @Override
    protected void setPlayerMargin() {

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            // Hiding loads an empty HTML document, which drops the current page; it is fetched
            // again on the next show.
            binding.webview.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
        } else {
            // On each show, posts the current user's token and builds the URL from the token in
            // the returned User, with banner=0, so every load carries a freshly issued token.
            HttpMethods.getInstance()
                    .params(new ConcurrentHashMap<String, Object>() {{
                        put("token", App.getInstance().getCurrentUser().token);
                    }})
                    .getWechatToken(new ProgressSubscriber<User>() {
                        @Override
                        public void onSuccess(User user) {
                            String url = Constants.Url.HOME_TAB_INVITE + "?banner=0&token=" + user.token;
                            loadUrl(url, getExtraHeaders());
                        }
                    });
        }
    }

    class MyWebChromeClient extends WebChromeClient {

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            binding.titleLayout.setTitle(title);
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            // At 100 the bar is hidden; any lower value shows it and updates its progress.
            if (newProgress == 100) {
                binding.progressBar.setVisibility(View.GONE);
            } else {
                binding.progressBar.setVisibility(View.VISIBLE);
                binding.progressBar.setProgress(newProgress);
            }
        }
    }

    /**
     * Each override only calls super, so the default WebViewClient behaviour applies throughout.
     */
    private class MyWebViewClient extends WebViewClient {

        // 证书错误时由默认实现取消加载
        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            super.onReceivedSslError(view, handler, error);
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
}
