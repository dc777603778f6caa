/*
 * Applies fixed values to the admission-letter screen: a fixed font asset on the button and on
 * three of the text views, and a fixed title on the included title bar. mapBindings fills a
 * ten-slot array in the public constructor. The private constructor takes all views from it,
 * clears the mapping tags on the views that carry expressions and calls invalidateAll. As in the
 * other screens, bit 0x2 drives the one-time writes, bit 0x1 records a change in the title
 * binding, and mDirtyFlags is read and written only under the lock on this. executeBindings always
 * ends by running the title binding's own pass.
 */
package com.norretor.caika.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norretor.caika.BR;
import com.norretor.caika.R;

public class FragmentAdmissionLetterBindingImpl extends FragmentAdmissionLetterBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Ten slots: 0 to 4 hold the root and the views with expressions, 5 holds the include, and
        // 6 to 9 hold the views listed below that have only ids.
        sIncludes = new IncludedLayouts(10);
        sIncludes.setIncludes(0, 
            new String[] {"item_title_layout"},
            new int[] {5},
            new int[] {com.norretor.caika.R.layout.item_title_layout});
        // These id-to-slot entries let mapBindings place views that have no binding expression,
        // which is the only way sv, rl_bg, iv_bg and tv_content reach the array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.sv, 6);
        sViewsWithIds.put(R.id.rl_bg, 7);
        sViewsWithIds.put(R.id.iv_bg, 8);
        sViewsWithIds.put(R.id.tv_content, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentAdmissionLetterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 10 must cover the largest slot index used, 9 for tv_content.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentAdmissionLetterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.noober.background.view.BLTextView) bindings[4]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.ScrollView) bindings[6]
            , (com.norretor.caika.databinding.ItemTitleLayoutBinding) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[3]
            );
        // Only views that carry expressions had mapping tags, so only btn, the root and the three
        // text views with fonts are cleared; the views that have only ids are left alone.
        this.btn.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvCampDate.setTag(null);
        this.tvClassName.setTag(null);
        this.tvLearnNo.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones initial flags with 0x2, so the first pass applies the fonts and
        // the title.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending 0x1 with 0x2; the title binding is invalidated directly
                // below, so its change still gets applied.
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
        // A pending change in the title binding keeps this binding pending even when its own flags
        // are clear.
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
        // Gives the included title binding the same lifecycle owner as the parent.
        titleLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitleLayout((com.norretor.caika.databinding.ItemTitleLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleLayout(com.norretor.caika.databinding.ItemTitleLayoutBinding TitleLayout, int fieldId) {
        switch (fieldId) {
            // Any change to the title binding as a whole sets bit 0x1 and reports that it was
            // handled; other field ids are ignored.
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
        // The flags are taken and zeroed together, so a change that comes in during this pass is
        // seen in the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // With flags of 0x1 alone, 0x1 & 0x2 is 0, so the fonts are not applied again when only
        // the title bar changed.
        if ((dirtyFlags & 0x2L) != 0) {
            // tvContent gets no font here; only btn, tvCampDate, tvClassName and tvLearnNo receive
            // the asset path.
            com.norretor.caika.base.BaseBindingAdapter.setCustomFont(this.btn, "fonts/SourceHanSansCN_Medium.ttf");
            this.titleLayout.setTitle("入学通知书");
            com.norretor.caika.base.BaseBindingAdapter.setCustomFont(this.tvCampDate, "fonts/SourceHanSansCN_Medium.ttf");
            com.norretor.caika.base.BaseBindingAdapter.setCustomFont(this.tvClassName, "fonts/SourceHanSansCN_Medium.ttf");
            com.norretor.caika.base.BaseBindingAdapter.setCustomFont(this.tvLearnNo, "fonts/SourceHanSansCN_Medium.ttf");
        }
        // Runs on every pass, after the parent's own writes, so the title text set above is
        // applied in the same frame.
        executeBindingsOn(titleLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleLayout
        flag 1 (0x2L): null
    flag mapping end*/
}
