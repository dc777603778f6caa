/*
 * Classifies each scroll change of the WebView as reaching the bottom, sitting at the top, or in
 * between, and reports exactly one of these to the listener.
 */
package com.norretor.caika.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * 可监听滑动的WebView
 */
public class ScrollListenerWebView extends WebView {

    private OnScrollChangeListener mOnScrollChangeListener;

    public ScrollListenerWebView(Context context) {
        super(context);
    }

    public ScrollListenerWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (mOnScrollChangeListener == null)
            return;
        // 内容高度(缩放后)与当前可见底部比较
        float contentHeight = getContentHeight() * getScale();
        // Example: content height 2000 at scale 1.5 is 3000, and a view 800 high scrolled to 2200
        // reaches 3000, within one pixel, so onPageEnd fires.
        float currentHeight = getHeight() + getScrollY();
        // The end check comes first, so a page exactly as tall as the view reports onPageEnd at
        // scroll 0, not onPageTop.
        if (Math.abs(contentHeight - currentHeight) < 1) {
            mOnScrollChangeListener.onPageEnd(l, t, oldl, oldt);
        } else if (getScrollY() == 0) {
            mOnScrollChangeListener.onPageTop(l, t, oldl, oldt);
        } else {
            mOnScrollChangeListener.onScrollChanged(l, t, oldl, oldt);
        }
    }

    public void setOnScrollChangeListener(OnScrollChangeListener listener) {
        this.mOnScrollChangeListener = listener;
    }

    public interface OnScrollChangeListener {
        void onPageEnd(int l, int t, int oldl, int oldt);

        void onPageTop(int l, int t, int oldl, int oldt);

        void onScrollChanged(int l, int t, int oldl, int oldt);
    }
}
