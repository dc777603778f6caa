/*
 * Implements the order-detail binding by mapping the inflated tree into a 12-slot array and
 * handing the slots to the parent constructor. It also drives two included bindings, a title bar
 * and a course item. mDirtyFlags, read and cleared under the object lock, keeps one bit per child
 * plus one bit for the fixed title. invalidateAll sets only the title bit and invalidates both
 * children directly. executeBindings writes the fixed title when that bit is set, then always runs
 * the title bar's bindings and then the course item's.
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

public class FragmentOrderDetailBindingImpl extends FragmentOrderDetailBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Twelve slots: 0 and 1 are the two unnamed LinearLayouts. The title bar included under
        // slot 0 lands in slot 2, the course item included under slot 1 lands in slot 3, and slots
        // 4 to 11 come from the view ids below.
        sIncludes = new IncludedLayouts(12);
        sIncludes.setIncludes(0, 
            new String[] {"item_title_layout"},
            new int[] {2},
            new int[] {R.layout.item_title_layout});
        sIncludes.setIncludes(1, 
            new String[] {"item_course"},
            new int[] {3},
            new int[] {R.layout.item_course});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.tv_order_no, 5);
        sViewsWithIds.put(R.id.tv_type, 6);
        sViewsWithIds.put(R.id.tv_time, 7);
        sViewsWithIds.put(R.id.tv_status, 8);
        sViewsWithIds.put(R.id.ll_contain_course, 9);
        sViewsWithIds.put(R.id.tv_contain_courses, 10);
        sViewsWithIds.put(R.id.tv_kefu, 11);
    }
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;

    public FragmentOrderDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings scans the root once and returns the 12-slot array read by the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentOrderDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed local fields, matching onFieldChange: 0 is titleLayout and 1 is
        // orderLayout. Slot reads follow the tables, e.g. orderLayout comes from slot 3 and
        // titleLayout from slot 2.
        super(bindingComponent, root, 2
            , (android.widget.LinearLayout) bindings[9]
            , (com.norretor.caika.databinding.ItemCourseBinding) bindings[3]
            , (com.norretor.caika.databinding.ItemTitleLayoutBinding) bindings[2]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        // Both container layouts have their tags cleared once mapped; neither is exposed as a
        // public field.
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 2 (0x4) marks the fixed title. The child bits stay clear because both
                // children are invalidated on the next lines.
                mDirtyFlags = 0x4L;
        }
        titleLayout.invalidateAll();
        orderLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checks this binding's own flags first, then the title bar, then the course item; the
            // first one with pending work returns true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleLayout.hasPendingBindings()) {
            return true;
        }
        if (orderLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored; the value is dropped and true is returned for every id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleLayout.setLifecycleOwner(lifecycleOwner);
        // The lifecycle owner is forwarded to both included bindings.
        orderLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitleLayout((com.norretor.caika.databinding.ItemTitleLayoutBinding) object, fieldId);
            case 1 :
                // Any id other than 0 or 1 falls through to false.
                return onChangeOrderLayout((com.norretor.caika.databinding.ItemCourseBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleLayout(com.norretor.caika.databinding.ItemTitleLayoutBinding TitleLayout, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeOrderLayout(com.norretor.caika.databinding.ItemCourseBinding OrderLayout, int fieldId) {
        switch (fieldId) {
            // Only BR._all sets bit 1. For example, a course-item change leaves the flags at 0x2,
            // so the next pass skips the title but still flushes the course item.
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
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
            // Snapshot and clear under the lock, so a flag set during the pass survives to the
            // next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Entered only after invalidateAll has set 0x4; the child-change bits 0x1 and 0x2 alone
        // never reach this block.
        if ((dirtyFlags & 0x4L) != 0) {

            this.titleLayout.setTitle("订单详情");
        }
        // The title bar runs before the course item. Both run on every pass, whatever bits were
        // set.
        executeBindingsOn(titleLayout);
        executeBindingsOn(orderLayout);
    }
    /**
     * The all-ones start value is replaced by 0x4 when the constructor calls invalidateAll.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleLayout
        flag 1 (0x2L): orderLayout
        flag 2 (0x4L): null
    flag mapping end*/
}
