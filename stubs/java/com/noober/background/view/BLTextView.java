/*
 * Stand-in for BackgroundLibrary's BLTextView (com.noober.background), which is not served or cannot be linked here.
 * It keeps only what the app's code calls.
 */
package com.noober.background.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Ignores bl_ attributes, unlike BackgroundLibrary's BLTextView, which builds backgrounds from
 * them.
 */
public class BLTextView extends TextView {
    public BLTextView(Context context) {
        super(context);
    }

    public BLTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
