/*
 * Reports the action of every touch event reaching the pager to a listener before normal dispatch,
 * without consuming or changing the event.
 */
package com.norretor.caika.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * 课程详情的ViewPager, 把触摸动作(MotionEvent的action)回调出去
 */
public class TouchStateViewPager extends ViewPager {

    private OnTouchListener onTouchListener;

    public TouchStateViewPager(Context context) {
        super(context);
    }

    public TouchStateViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Called before super, so the listener sees each event routed to the pager whether or not
        // a child consumes it.
        if (onTouchListener != null)
            onTouchListener.onTouch(ev.getAction());
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Overloads rather than replaces View.setOnTouchListener, because the parameter is the nested
     * interface.
     */
    public void setOnTouchListener(OnTouchListener onTouchListener) {
        this.onTouchListener = onTouchListener;
    }

    public interface OnTouchListener {
        void onTouch(int state);
    }
}
