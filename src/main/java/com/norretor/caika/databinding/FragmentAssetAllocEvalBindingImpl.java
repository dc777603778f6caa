/*
 * Binds the asset allocation evaluation layout, which has an included title layout and seven
 * id-bearing views under a root LinearLayout. mapBindings fills nine slots: root at 0, the title
 * include at 1, and the ids at 2 to 8. The constructor passes them to the base class in field
 * order. The title binding is observed as local field 0. A whole-object change in it sets 0x1L,
 * and invalidateAll sets 0x2L, which is the only bit that makes executeBindings write the fixed
 * title. Invalidation, pending checks and the lifecycle owner are all forwarded to the title
 * binding, and each pass finishes by running its bindings.
 */
package com.norretor.caika.databinding;

import com.norretor.caika.R;
import com.norretor.caika.BR;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;

@SuppressWarnings("unchecked")
public class FragmentAssetAllocEvalBindingImpl extends FragmentAssetAllocEvalBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The length 9 matches the slot count given to mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        // The include item_title_layout is found under the root (index 0) and takes slot 1,
        // inflated from R.layout.item_title_layout.
        sIncludes.setIncludes(0, 
            new String[] {"item_title_layout"},
            new int[] {1},
            new int[] {com.norretor.caika.R.layout.item_title_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        // Ids take slots 2 to 8 in table order, for example R.id.btn resolves to bindings[8].
        sViewsWithIds.put(R.id.iv_bg, 2);
        sViewsWithIds.put(R.id.ll_card, 3);
        sViewsWithIds.put(R.id.tv_score, 4);
        sViewsWithIds.put(R.id.tv_tips, 5);
        sViewsWithIds.put(R.id.iv_qr, 6);
        sViewsWithIds.put(R.id.ll_question_list, 7);
        sViewsWithIds.put(R.id.btn, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public FragmentAssetAllocEvalBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: root, title include and seven ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentAssetAllocEvalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves local field 0 for the title binding. The slots are passed as 8, 2, 6, 3,
        // 7, 1, 4, 5 to follow the base constructor's field order, so the button comes first and
        // the include sixth.
        super(bindingComponent, root, 1
            , (com.noober.background.view.BLTextView) bindings[8]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[7]
            , (com.norretor.caika.databinding.ItemTitleLayoutBinding) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x2L is set, so the next pass rewrites the title. Bit 0x1L is reserved for
                // change reports from the child.
                mDirtyFlags = 0x2L;
        }
        // The child is invalidated too, so its own views rebind in the same cycle.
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
        // The child's pending work is reported as this binding's pending work, even when
        // mDirtyFlags is zero.
        if (titleLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // No variables are declared, so any id gets true and the value is dropped.
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps the child on the same lifecycle owner as this binding.
        titleLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Case 0 is the title binding. Every other local field id falls through to false.
            case 0 :
                return onChangeTitleLayout((com.norretor.caika.databinding.ItemTitleLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleLayout(com.norretor.caika.databinding.ItemTitleLayoutBinding TitleLayout, int fieldId) {
        // Only a BR._all report marks this binding dirty. A single-property change returns false
        // and leaves the flags untouched.
        if (fieldId == BR._all) {
            synchronized(this) {
                    // The OR keeps any 0x2L already set by invalidateAll.
                    mDirtyFlags |= 0x1L;
            }
            return true;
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
        // batch finished
        if ((dirtyFlags & 0x2L) != 0) {
            // api target 1

            this.titleLayout.setTitle("资产配置");
        }
        // Always runs last so the child applies any title just set, along with its own pending
        // changes.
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
