/*
 * Lets the user drag an image inside its parent using raw touch coordinates, and treats a press
 * that ends near its start as a click.
 */
package com.norretor.caika.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 可拖动的悬浮图片, 拖动后停在松手的位置, 点击照常触发
 */
public class MoveImageView extends AppCompatImageView {

    private float lastX, lastY, downX, downY;

    public MoveImageView(Context context) {
        super(context);
    }

    public MoveImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = event.getRawX();
                downY = lastY = event.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                View parent = (View) getParent();
                // Raw screen coordinates are used because the view itself moves; the delta since
                // the previous event is added to the current position.
                float x = getX() + event.getRawX() - lastX;
                float y = getY() + event.getRawY() - lastY;
                // Clamped to stay inside the parent: a parent 1080 wide and a view 100 wide limit
                // x to 0..980.
                setX(Math.max(0, Math.min(x, parent.getWidth() - getWidth())));
                setY(Math.max(0, Math.min(y, parent.getHeight() - getHeight())));
                lastX = event.getRawX();
                lastY = event.getRawY();
                break;
            case MotionEvent.ACTION_UP:
                // Under 10 pixels of travel on both axes counts as a tap.
                if (Math.abs(event.getRawX() - downX) < 10 && Math.abs(event.getRawY() - downY) < 10)
                    performClick();
                break;
        }
        // Consuming every event keeps move and up events coming after the down.
        return true;
    }
}
