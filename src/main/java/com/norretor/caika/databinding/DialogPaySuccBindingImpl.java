/*
 * Binds the dialog_pay_succ view tree and sets a font asset on two text views held only inside
 * this class. The constructor maps five views, passes the button and tvCourseNames to the base,
 * clears the tags on the root and the two private text views, then invalidates. executeBindings
 * takes and clears the one dirty flag under a lock and applies the font when the flag was set. No
 * variable is stored and no field is tracked, so only invalidateAll sets that flag.
 */
package com.norretor.caika.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.norretor.caika.R;
import com.norretor.caika.base.BaseBindingAdapter;
import com.noober.background.view.BLTextView;

public class DialogPaySuccBindingImpl extends DialogPaySuccBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;

    static {
        sIncludes = null;
        // Indices 3 and 4 come from ids. Indices 1 and 2 have no id entry, are located through
        // their binding tags, and become the private mboundView1 and mboundView2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_course_names, 3);
        sViewsWithIds.put(R.id.btn_confirm, 4);
    }

    public DialogPaySuccBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DialogPaySuccBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (BLTextView) bindings[4]
            , (TextView) bindings[3]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting value of mDirtyFlags with exactly 0x1, so the first
        // executeBindings applies the font once to both private text views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * The base is built with a local field count of 0, so there is no observed field to dispatch
     * and every call returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: after invalidateAll the snapshot is 0x1, so both text views get the font. A
        // second pass without another invalidateAll sees 0 and skips them.
        if ((dirtyFlags & 0x1L) != 0) {
                BaseBindingAdapter.setCustomFont(this.mboundView1, "fonts/SourceHanSansCN_Medium.ttf");
                BaseBindingAdapter.setCustomFont(this.mboundView2, "fonts/SourceHanSansCN_Medium.ttf");
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
        flag mapping end*/
}
