/*
 * Stand-in for BaseTabItem of pager-bottom-tab-strip (me.majiajie), which is not served or cannot be linked here.
 * It keeps only what the app's code calls: the view type of one bottom tab, which must show
 * whether it is checked.
 */
package me.majiajie.pagerbottomtabstrip.item;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Only setChecked is abstract in this stub, while the library's class also declares abstract badge
 * and title methods.
 */
public abstract class BaseTabItem extends FrameLayout {
    public BaseTabItem(Context context) {
        super(context);
    }

    public BaseTabItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows the checked or the normal look; called by the NavigationController. */
    public abstract void setChecked(boolean checked);
}
