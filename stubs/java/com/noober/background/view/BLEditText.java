/*
 * Stand-in for BackgroundLibrary's BLEditText (com.noober.background), which is not served or cannot be linked here.
 * It keeps only what the app's code calls.
 */
package com.noober.background.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * Ignores bl_ attributes, unlike BackgroundLibrary's BLEditText, which builds backgrounds from
 * them.
 */
public class BLEditText extends EditText {
    public BLEditText(Context context) {
        super(context);
    }

    public BLEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
