/*
 * Stand-in for PageNavigationView of pager-bottom-tab-strip (me.majiajie), which is not served or cannot be linked here.
 * It keeps only what the app's code calls.
 */
package me.majiajie.pagerbottomtabstrip;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class PageNavigationView extends LinearLayout {
    public PageNavigationView(Context context) {
        super(context);
    }

    public PageNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
