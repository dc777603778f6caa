/*
 * Concrete binding for item_home_course_list that records which bound values changed as bits in
 * one mask and applies only those changes when bindings execute. Each setter stores its value, ORs
 * in its bit, notifies observers and requests a rebind. executeBindings snapshots and clears the
 * mask under the lock, then pushes the top margin to the root ConstraintLayout, and the custom
 * font and title text to tvTitle. invalidateAll sets the initial-bind bit, so the first pass
 * applies all three.
 */
package com.norretor.caika.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.norretor.caika.BR;
import com.norretor.caika.R;

public class ItemHomeCourseListBindingImpl extends ItemHomeCourseListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array: tv_more to 2 and rv to 3. Slots 0 and 1
        // are not listed here; the constructor reads them as the root layout and tvTitle.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_more, 2);
        sViewsWithIds.put(R.id.rv, 3);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemHomeCourseListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 4 sizes the bindings array to hold the four views, slots 0 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemHomeCourseListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observable local fields, which matches onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tags mapBindings used to locate these two views, so they carry no binding tag
        // afterward.
        this.mboundView0.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with only 0x4. Because 0x4 overlaps each mask used in
                // executeBindings (0x6, 0x4, 0x5), the next pass runs every branch.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for ids this layout does not declare, so callers can tell the variable was
        // ignored. A value of the wrong type throws ClassCastException at the cast.
        boolean variableSet = true;
        if (BR.title == variableId) {
            setTitle((String) variable);
        }
        else if (BR.marginTop == variableId) {
            setMarginTop((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitle(@Nullable String Title) {
        this.mTitle = Title;
        synchronized(this) {
            // OR keeps bits already pending from other setters, so setting the title does not drop
            // a queued margin change.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }
    @Override
    public void setMarginTop(@Nullable Integer MarginTop) {
        this.mMarginTop = MarginTop;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.marginTop);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and resets the mask inside the lock, so a setter running on another thread during
        // binding sets bits for the next pass instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String title = mTitle;
        java.lang.Integer marginTop = mMarginTop;
        int marginTopInt = 0;

        // Runs when marginTop changed (0x2) or on the initial bind (0x4). safeUnbox turns null
        // into 0; for example, setMarginTop(null) gives dirty 0x2, 0x2 & 0x6 is 2, and
        // marginTopInt becomes 0.
        if ((dirtyFlags & 0x6L) != 0) {
                marginTopInt = ViewDataBinding.safeUnbox(marginTop);
        }

        if ((dirtyFlags & 0x6L) != 0) {
                com.norretor.caika.base.BaseBindingAdapter.setTopMargin(this.mboundView0, marginTopInt);
        }
        // Only bit 0x4 triggers this, so the font is applied on the initial bind and after
        // invalidateAll, not on title changes.
        if ((dirtyFlags & 0x4L) != 0) {
                com.norretor.caika.base.BaseBindingAdapter.setCustomFont(this.tvTitle, "fonts/SourceHanSansCN_Medium.ttf");
        }
        // Mask 0x5 is title or initial bind. For example, setTitle("A") alone gives dirty 0x1: 0x1
        // & 0x6 is 0 and skips the margin, 0x1 & 0x4 is 0 and skips the font, and 0x1 & 0x5 is 1,
        // so only the text is set.
        if ((dirtyFlags & 0x5L) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, title);
        }
    }
    // bit 0x1: title, bit 0x2: marginTop, bit 0x4: initial bind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
