/*
 * Stand-in for NavigationController of pager-bottom-tab-strip (me.majiajie), which is not served or cannot be linked here.
 * It keeps only what the app's code calls: it keeps one tab item checked and reports selections.
 */
package me.majiajie.pagerbottomtabstrip;

import java.util.ArrayList;
import java.util.List;

import me.majiajie.pagerbottomtabstrip.item.BaseTabItem;
import me.majiajie.pagerbottomtabstrip.listener.OnTabItemSelectedListener;

public class NavigationController {
    private final List<BaseTabItem> items;
    private final List<OnTabItemSelectedListener> listeners = new ArrayList<>();
    private int selected = -1;

    NavigationController(List<BaseTabItem> items) {
        this.items = new ArrayList<>(items);
        for (int i = 0; i < this.items.size(); i++) {
            final int index = i;
            BaseTabItem item = this.items.get(i);
            item.setClickable(true);
            item.setOnClickListener(v -> select(index));
        }
        for (int i = 0; i < this.items.size(); i++) {
            this.items.get(i).setChecked(i == 0);
        }
        if (!this.items.isEmpty()) {
            selected = 0;
        }
    }

    public void addTabItemSelectedListener(OnTabItemSelectedListener listener) {
        if (listener != null) {
            listeners.add(listener);
        }
    }

    /** Index of the checked item, or -1 when there are no items. */
    public int getSelected() {
        return selected;
    }

    /**
     * Checks the item at index, as a click on it would: listeners get onSelected(index, old), or
     * onRepeat(index) when it is already the checked one. An index out of range is ignored.
     */
    public void setSelect(int index) {
        select(index);
    }

    private void select(int index) {
        if (index < 0 || index >= items.size()) {
            return;
        }
        int old = selected;
        if (index == old) {
            for (OnTabItemSelectedListener listener : new ArrayList<>(listeners)) {
                listener.onRepeat(index);
            }
            return;
        }
        if (old >= 0 && old < items.size()) {
            items.get(old).setChecked(false);
        }
        items.get(index).setChecked(true);
        selected = index;
        for (OnTabItemSelectedListener listener : new ArrayList<>(listeners)) {
            listener.onSelected(index, old);
        }
    }
}
