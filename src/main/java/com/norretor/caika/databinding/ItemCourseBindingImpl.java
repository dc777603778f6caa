/*
 * Builds the concrete binding for item_course. It finds each view by its slot number and applies
 * custom fonts to the title and the two price TextViews. A single dirty bit drives updates:
 * invalidateAll sets it and asks for a rebind, and executeBindings clears it and applies the
 * fonts. The fonts are therefore set on the first pass and again only after another invalidateAll.
 * No variables or observable fields are tracked.
 */
package com.norretor.caika.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.norretor.caika.R;

public class ItemCourseBindingImpl extends ItemCourseBinding {

    /**
     * Maps view ids to slots 4 to 16 of the 17-slot array. Slots 0 to 3 are the root and the three
     * TextViews that carry binding tags; mapBindings finds those by their tags, not by id.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_order_no, 4);
        sViewsWithIds.put(R.id.cl_main, 5);
        sViewsWithIds.put(R.id.rl_cover, 6);
        sViewsWithIds.put(R.id.iv_cover, 7);
        sViewsWithIds.put(R.id.iv_learning, 8);
        sViewsWithIds.put(R.id.tv_detail, 9);
        sViewsWithIds.put(R.id.tv_pay_status, 10);
        sViewsWithIds.put(R.id.tv_unit, 11);
        sViewsWithIds.put(R.id.tv_unit_2, 12);
        sViewsWithIds.put(R.id.tv_go_learn, 13);
        sViewsWithIds.put(R.id.tv_pay_status_2, 14);
        sViewsWithIds.put(R.id.tv_pay_count, 15);
        sViewsWithIds.put(R.id.view_divider, 16);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemCourseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the slot count (indices 0 to 16). mapBindings walks the hierarchy under root and
        // places each view in its slot. For example, R.id.tv_order_no goes to slot 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ItemCourseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no local observable fields. The slots are cast and passed in the parameter
        // order ItemCourseBinding expects. For example, slot 2 is tvPrice, slot 3 is tvPrice2 and
        // slot 1 is tvTitle.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (com.noober.background.view.BLTextView) bindings[13]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.view.View) bindings[16]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the binding tags on the four tag-found views, so the tags no longer mark them
        // once they are mapped.
        this.mboundView0.setTag(null);
        this.tvPrice.setTag(null);
        this.tvPrice2.setTag(null);
        this.tvTitle.setTag(null);
        // Links this binding to root, so a later bind on the same root view can find it.
        setRootTag(root);
        // Replaces the all-ones initial flags with bit 0x1 and schedules the first
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag this binding reads. Setting it makes the next
                // executeBindings reapply the fonts.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings runs, and again after each
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The variable is not stored; the method returns true for every variableId.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false, as the constructor registers no observable fields that could report a
        // change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies the flags and clears them under the lock. An invalidateAll that arrives while
        // fonts are being applied then sets the bit again, and another pass follows instead of
        // being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // For example, right after construction dirtyFlags is 0x1, so the three setCustomFont
        // calls run. Once the flags are cleared, a later pass skips them until invalidateAll runs.
        if ((dirtyFlags & 0x1L) != 0) {
            com.norretor.caika.base.BaseBindingAdapter.setCustomFont(this.tvPrice, "fonts/DIN_Alternate_Bold.ttf");
            com.norretor.caika.base.BaseBindingAdapter.setCustomFont(this.tvPrice2, "fonts/DIN_Alternate_Bold.ttf");
            com.norretor.caika.base.BaseBindingAdapter.setCustomFont(this.tvTitle, "fonts/SourceHanSansCN_Medium.ttf");
        }
    }
    /**
     * Field initializers run after the superclass constructor and before this constructor's body,
     * so this all-ones value is overwritten by the invalidateAll called there.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
