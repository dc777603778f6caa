/*
 * Implements the order-confirm binding by mapping the inflated tree into a 15-slot array and
 * passing those slots to the parent constructor. Pending work is tracked in mDirtyFlags, which is
 * read and cleared under the object lock. invalidateAll marks the constant bit, and requestRebind
 * then schedules executeBindings. That pass sets a fixed title on the included title bar and
 * custom fonts on five text views, then runs the title bar's own bindings. Changes reported by the
 * title bar arrive through onFieldChange and set a separate bit.
 */
package com.norretor.caika.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.norretor.caika.BR;
import com.norretor.caika.R;

public class FragmentOrderConfirmBindingImpl extends FragmentOrderConfirmBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Fifteen slots: slot 0 is the root and hosts the item_title_layout include stored in slot
        // 6. The view ids below fill slots 7 to 14, and slots 1 to 5 hold the five views that
        // receive fonts.
        sIncludes = new IncludedLayouts(15);
        sIncludes.setIncludes(0, 
            new String[] {"item_title_layout"},
            new int[] {6},
            new int[] {R.layout.item_title_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_pack_info, 7);
        sViewsWithIds.put(R.id.rv, 8);
        sViewsWithIds.put(R.id.tv_total_discount_price_unit, 9);
        sViewsWithIds.put(R.id.cl_single_course, 10);
        sViewsWithIds.put(R.id.iv_cover, 11);
        sViewsWithIds.put(R.id.tv_detail, 12);
        sViewsWithIds.put(R.id.ll_class_date, 13);
        sViewsWithIds.put(R.id.tv_choose_date, 14);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public FragmentOrderConfirmBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and returns the slot array consumed by the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentOrderConfirmBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields; only titleLayout is watched, as field id 0.
        // Each cast reads a slot fixed by the static tables, e.g. slot 10 is the ConstraintLayout
        // and slot 5 the BLTextView.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (com.norretor.caika.databinding.ItemTitleLayoutBinding) bindings[6]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[12]
            , (com.noober.background.view.BLTextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[9]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Tags are cleared on the root and the five font views once the slot array has been built
        // from them.
        this.mboundView0.setTag(null);
        this.tvGoPay.setTag(null);
        this.tvPrice.setTag(null);
        this.tvTips.setTag(null);
        this.tvTitle.setTag(null);
        this.tvTotalDiscountPrice.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with just the constant bit and schedules the first
        // binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 (0x2) stands for the fixed values. Bit 0 stays clear because the title bar
                // is invalidated directly on the next line.
                mDirtyFlags = 0x2L;
        }
        titleLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work here or in the included title bar both count; the child is asked only
            // when this binding's own flags are zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored: the value is dropped and true is returned for every id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included title bar observes the same lifecycle owner.
        titleLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field id 0 is the title bar; any other id falls through to false.
                return onChangeTitleLayout((com.norretor.caika.databinding.ItemTitleLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleLayout(com.norretor.caika.databinding.ItemTitleLayoutBinding TitleLayout, int fieldId) {
        switch (fieldId) {
            // Only a whole-binding change (BR._all) sets bit 0 and returns true to ask for a
            // rebind; any other field id returns false.
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a change flagged while this pass runs is kept
            // for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: right after invalidateAll the flags are 0x2, so the title and fonts are
        // applied. A later title-bar change leaves 0x1, which skips this block.
        if ((dirtyFlags & 0x2L) != 0) {

            this.titleLayout.setTitle("订单确认");
            com.norretor.caika.base.BaseBindingAdapter.setCustomFont(this.tvGoPay, "fonts/SourceHanSansCN_Medium.ttf");
            com.norretor.caika.base.BaseBindingAdapter.setCustomFont(this.tvPrice, "fonts/DIN_Alternate_Bold.ttf");
            com.norretor.caika.base.BaseBindingAdapter.setCustomFont(this.tvTips, "fonts/SourceHanSansCN_Medium.ttf");
            com.norretor.caika.base.BaseBindingAdapter.setCustomFont(this.tvTitle, "fonts/SourceHanSansCN_Medium.ttf");
            com.norretor.caika.base.BaseBindingAdapter.setCustomFont(this.tvTotalDiscountPrice, "fonts/DIN_Alternate_Bold.ttf");
        }
        // Runs outside the flag check, so the title bar's own pending bindings are flushed on
        // every pass.
        executeBindingsOn(titleLayout);
    }
    /**
     * Starts at all ones, but the constructor's invalidateAll resets it to 0x2 before any pass
     * runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleLayout
        flag 1 (0x2L): null
    flag mapping end*/
}
