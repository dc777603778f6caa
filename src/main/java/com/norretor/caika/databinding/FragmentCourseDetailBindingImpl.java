/*
 * Builds the course detail binding from a sixteen-slot array: the RelativeLayout root at 0, the
 * included title layout at 1 and fourteen views with ids at 2 to 15, unpacked into the parent
 * constructor in its parameter order rather than in slot order. No variables are bound. A
 * dirty-flag word under the instance lock holds bit 0x1 for a change in the title binding and bit
 * 0x2 for a full invalidation. executeBindings checks bit 0x2 before handing the pass to the title
 * binding.
 */
package com.norretor.caika.databinding;

import com.norretor.caika.R;
import com.norretor.caika.BR;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;

@SuppressWarnings("unchecked")
public class FragmentCourseDetailBindingImpl extends FragmentCourseDetailBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sixteen slots, because R.id.btn_buy takes the highest index, 15.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(0, 
            new String[] {"item_title_layout"},
            new int[] {1},
            new int[] {com.norretor.caika.R.layout.item_title_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        // The constructor's argument order differs from slot order, so each cast must name the
        // right slot. For example, R.id.btn_buy is slot 15 and is passed second as btnBuy, and
        // R.id.view_pager is slot 10 and is passed last as viewPager.
        sViewsWithIds.put(R.id.appbar, 2);
        sViewsWithIds.put(R.id.iv_banner, 3);
        sViewsWithIds.put(R.id.view_banner_mask, 4);
        sViewsWithIds.put(R.id.tv_name, 5);
        sViewsWithIds.put(R.id.tv_summary, 6);
        sViewsWithIds.put(R.id.ll_learn_plan, 7);
        sViewsWithIds.put(R.id.tv_learn_plan, 8);
        sViewsWithIds.put(R.id.tabs, 9);
        sViewsWithIds.put(R.id.view_pager, 10);
        sViewsWithIds.put(R.id.ll_buy, 11);
        sViewsWithIds.put(R.id.tv_discount_price, 12);
        sViewsWithIds.put(R.id.tv_price_unit, 13);
        sViewsWithIds.put(R.id.tv_price, 14);
        sViewsWithIds.put(R.id.btn_buy, 15);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public FragmentCourseDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Walks the tree once; the private constructor unpacks the resulting array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentCourseDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 gives the title binding localFieldId 0.
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[2]
            , (android.view.View) bindings[15]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[7]
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[9]
            , (com.norretor.caika.databinding.ItemTitleLayoutBinding) bindings[1]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[4]
            , (com.norretor.caika.view.TouchStateViewPager) bindings[10]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The root's tag is cleared and then set to this binding, so the root resolves back to it.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the full-invalidation bit remains, which replaces the all-ones start value.
                mDirtyFlags = 0x2L;
        }
        // The child is invalidated together with this binding.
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
        // Pending work in the child also counts as pending here.
        if (titleLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Any id is reported as set, though nothing is kept.
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same lifecycle owner.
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
        // Only BR._all sets bit 0x1 and returns true; notices for single fields return false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and zeroed together, so a change that arrives during the pass keeps
        // its bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Bit 0x2 is set only by invalidateAll, so this branch runs on the first pass after
        // construction or a full invalidation. It is skipped when only the title binding has
        // reported a change, which leaves dirtyFlags at 0x1.
        if ((dirtyFlags & 0x2L) != 0) {
            // The title bar lies over the banner: transparent, for the white icons of the
            // expanded page.
            this.titleLayout.setBackgroundColor(android.graphics.Color.TRANSPARENT);
        }
        // The child's pending work runs after the check above, inside the same pass.
        executeBindingsOn(titleLayout);
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleLayout
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
