/*
 * Stand-in for OnTabItemSelectedListener of pager-bottom-tab-strip (me.majiajie), which is not served or cannot be linked here.
 * It keeps only what the app's code calls.
 */
package me.majiajie.pagerbottomtabstrip.listener;

public interface OnTabItemSelectedListener {
    /** The item at index became checked; old is the previously checked index (-1 if none). */
    void onSelected(int index, int old);

    /** The already checked item at index was selected again. */
    void onRepeat(int index);
}
