/*
 * Stand-in for the 1.x Banner of com.youth.banner, which is not served or cannot be linked here.
 * It keeps only what the app's code calls.
 */
package com.youth.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class Banner extends FrameLayout {
    public Banner(Context context) {
        super(context);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
