/*
 * Fills the about-us screen once with fixed values: a rounded launcher icon, the app name followed
 * by the version name, and a fixed title for the included title bar. The mapBindings call in the
 * public constructor walks the view tree into a four-slot array. The private constructor picks the
 * logo, root, text view and title binding out of that array and then calls invalidateAll, which
 * sets dirty bit 0x2 and asks for a rebind. The lock on this guards mDirtyFlags against concurrent
 * changes. executeBindings swaps the flags out and writes the fixed values only when bit 0x2 is
 * set. Bit 0x1, set by a change in the title binding, causes no write here; the child is simply
 * re-executed each time.
 */
package com.norretor.caika.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norretor.caika.BR;
import com.norretor.caika.R;
import com.norretor.caika.base.BaseBindingAdapter;

public class FragmentAboutUsBindingImpl extends FragmentAboutUsBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Four slots cover the root (0), logo (1), text (2) and the included title layout (3); the
        // include is declared inside slot 0 and lands in slot 3.
        sIncludes = new IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"item_title_layout"},
            new int[] {3},
            new int[] {com.norretor.caika.R.layout.item_title_layout});
        // No views are located by id alone; every view this class needs is reached through a
        // binding expression or the include.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;

    public FragmentAboutUsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns the array that the private constructor indexes; its size 4 must
        // match the slot numbers used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentAboutUsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields, and local field 0 is the title layout, as
        // handled in onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (com.norretor.caika.databinding.ItemTitleLayoutBinding) bindings[3]
            );
        // Clearing the tags removes the markers used to find views during mapping, so later
        // lookups do not mistake these views for unbound ones.
        this.ivLogo.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Runs after the field initializer that set mDirtyFlags to all ones, and replaces that
        // value with just 0x2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 bit is dropped; the title bar is
                // invalidated directly on the next line anyway.
                mDirtyFlags = 0x2L;
        }
        titleLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The parent still counts as pending while the included title binding has unapplied
        // changes, even when this class's own flags are 0.
        if (titleLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on so that the included title binding observes the same lifecycle.
        titleLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the title binding, registered through setContainedBinding in
                // the superclass constructor.
                return onChangeTitleLayout((com.norretor.caika.databinding.ItemTitleLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleLayout(com.norretor.caika.databinding.ItemTitleLayoutBinding TitleLayout, int fieldId) {
        switch (fieldId) {
            // Only a change to the whole child (BR._all) marks bit 0x1; any other field id returns
            // false and leaves the flags unchanged.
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
        // Copying and clearing under the lock means a change that arrives during the writes below
        // sets a fresh bit and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // After the constructor the flags are 0x2, so 0x2 & 0x2 is non-zero and the writes run. A
        // later title change leaves 0x1, and 0x1 & 0x2 is 0, so they are skipped.
        if ((dirtyFlags & 0x2L) != 0) {
            BaseBindingAdapter.loadRoundImage(this.ivLogo, (java.lang.String) null, getDrawableFromResource(this.ivLogo, R.drawable.ic_launcher), 10, (android.graphics.drawable.Drawable) null, (android.graphics.drawable.Drawable) null, false);
            // For a version name of 1.4.0 the text becomes the app_name string plus " v1.4.0"; the
            // version is read from the root view's context on each pass that runs.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, mboundView2.getResources().getString(R.string.app_name) + " v" + com.norretor.caika.utils.VersionUtils.getVersionName(getRoot().getContext()));
            this.titleLayout.setTitle("关于我们");
        }
        // Runs outside the flag check, so the title binding gets its own pass after every
        // executeBindings, whichever bits were set.
        executeBindingsOn(titleLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleLayout
        flag 1 (0x2L): null
    flag mapping end*/
}
