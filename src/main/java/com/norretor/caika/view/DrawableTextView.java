/*
 * A plain AppCompatTextView subclass with only the code and XML-inflation constructors, so it
 * behaves exactly like its parent.
 */
package com.norretor.caika.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 带图标的TextView, 图标通过compound drawable设置
 */
public class DrawableTextView extends AppCompatTextView {

    public DrawableTextView(Context context) {
        super(context);
    }

    public DrawableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
