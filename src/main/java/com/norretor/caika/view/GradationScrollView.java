/*
 * Turns scroll changes into a scrolling/stopped pair of callbacks by debouncing: each scroll step
 * reports onScrolling and reschedules one stop task. The stop task fires only after 100 ms pass
 * with no further scroll.
 */
package com.norretor.caika.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * 可监听滑动状态的ScrollView: 滑动中回调onScrolling, 停止后回调onScrollStop
 */
public class GradationScrollView extends ScrollView {

    private static final long STOP_DELAY = 100;

    private OnScrollStatusListener onScrollStatusListener;

    private final Runnable stopTask = new Runnable() {
        @Override
        public void run() {
            // The listener is read again when the task runs, since it may have been replaced or
            // cleared meanwhile.
            if (onScrollStatusListener != null)
                onScrollStatusListener.onScrollStop();
        }
    };

    public GradationScrollView(Context context) {
        super(context);
    }

    public GradationScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (onScrollStatusListener == null)
            return;
        onScrollStatusListener.onScrolling();
        // Dropping the pending task first means a burst of steps yields a single onScrollStop, 100
        // ms after the last one.
        removeCallbacks(stopTask);
        postDelayed(stopTask, STOP_DELAY);
    }

    public void setOnScrollStatusListener(OnScrollStatusListener onScrollStatusListener) {
        this.onScrollStatusListener = onScrollStatusListener;
    }

    public interface OnScrollStatusListener {
        void onScrollStop();

        void onScrolling();
    }
}
