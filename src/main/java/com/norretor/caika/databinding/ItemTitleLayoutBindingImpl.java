/*
 * Drives a title bar from eight bound values: a root RelativeLayout holding a back image, a title,
 * a right-side text, a right-side image and a divider. Each setter stores its value, sets its own
 * bit in mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits
 * under the lock. It then updates only the views whose bit, or the full-refresh bit 0x100 that
 * invalidateAll sets, is present. Null colors and a null left image fall back to defaults, and the
 * two hide flags switch views between GONE and VISIBLE.
 */
package com.norretor.caika.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.norretor.caika.BR;
import com.norretor.caika.R;

public class ItemTitleLayoutBindingImpl extends ItemTitleLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id table, each of the six slots in the bindings array belongs to one bound view,
        // and index 0 is the root RelativeLayout.
        sViewsWithIds = null;
    }

    public ItemTitleLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemTitleLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order is 1 back image (goBack), 4 right image, 3 right text, 0 root, 2 title and 5
        // divider; the casts follow the parent constructor's parameter order.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[5]
            );
        // Once mapBindings has located the views, each one's tag is set to null.
        this.goBack.setTag(null);
        this.ivRight.setTag(null);
        this.right.setTag(null);
        this.rlRoot.setTag(null);
        this.title.setTag(null);
        this.titleDivider.setTag(null);
        setRootTag(root);
        // Runs last, so all view fields exist before the first rebind. It also replaces the
        // all-ones initial flags with 0x100.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x100 lies outside the eight setter bits 0x1 to 0x80 but appears in every mask
                // in executeBindings, so one invalidation refreshes every view. Assigning rather
                // than OR-ing discards pending setter bits, and 0x100 already covers them.
                mDirtyFlags = 0x100L;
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

    /**
     * Routes a BR id to its typed setter and returns false for ids this layout does not declare. A
     * value of the wrong type throws ClassCastException, and null for hideLeft or hideDivider
     * throws NullPointerException on unboxing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            if (BR.rightText == variableId) {
                setRightText((String) variable);
            }
            else if (BR.backgroundColor == variableId) {
                setBackgroundColor((Integer) variable);
            }
            else if (BR.rightImage == variableId) {
                setRightImage((Drawable) variable);
            }
            else if (BR.hideLeft == variableId) {
                setHideLeft((boolean) variable);
            }
            else if (BR.title == variableId) {
                setTitle((String) variable);
            }
            else if (BR.hideDivider == variableId) {
                setHideDivider((boolean) variable);
            }
            else if (BR.titleColor == variableId) {
                setTitleColor((Integer) variable);
            }
            else if (BR.leftImage == variableId) {
                setLeftImage((Drawable) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setRightText(@Nullable String RightText) {
        // Every setter follows this order: store the field, OR its bit under the lock, notify
        // property observers, then request a rebind. The bits are rightText 0x1, backgroundColor
        // 0x2, rightImage 0x4, hideLeft 0x8, title 0x10, hideDivider 0x20, titleColor 0x40 and
        // leftImage 0x80.
        this.mRightText = RightText;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.rightText);
        super.requestRebind();
    }
    @Override
    public void setBackgroundColor(@Nullable Integer BackgroundColor) {
        this.mBackgroundColor = BackgroundColor;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.backgroundColor);
        super.requestRebind();
    }
    @Override
    public void setRightImage(@Nullable Drawable RightImage) {
        this.mRightImage = RightImage;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.rightImage);
        super.requestRebind();
    }
    @Override
    public void setHideLeft(boolean HideLeft) {
        this.mHideLeft = HideLeft;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.hideLeft);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }
    @Override
    public void setHideDivider(boolean HideDivider) {
        this.mHideDivider = HideDivider;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.hideDivider);
        super.requestRebind();
    }
    @Override
    public void setTitleColor(@Nullable Integer TitleColor) {
        this.mTitleColor = TitleColor;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.titleColor);
        super.requestRebind();
    }
    @Override
    public void setLeftImage(@Nullable Drawable LeftImage) {
        this.mLeftImage = LeftImage;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.leftImage);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear happen under one lock, so a setter that runs during the pass sets
            // its bit on the emptied field. Its change is then applied by the next pass instead of
            // being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each field is read once into a local, and the rest of the pass uses only these copies.
        java.lang.String rightText = mRightText;
        java.lang.Integer backgroundColor = mBackgroundColor;
        android.graphics.drawable.Drawable rightImage = mRightImage;
        int hideLeftViewGONEViewVISIBLE = 0;
        java.lang.String title = mTitle;
        java.lang.Integer titleColor = mTitleColor;
        boolean backgroundColorJavaLangObjectNull = false;
        int hideDividerViewGONEViewVISIBLE = 0;
        boolean leftImageJavaLangObjectNull = false;
        int titleColorInt = 0;
        int backgroundColorInt = 0;
        boolean hideDivider = mHideDivider;
        boolean titleColorJavaLangObjectNull = false;
        android.graphics.drawable.Drawable leftImage = mLeftImage;
        android.graphics.drawable.Drawable leftImageOrDefault = null;
        boolean hideLeft = mHideLeft;

        // Each mask pairs one setter bit with 0x100; here 0x102 means backgroundColor changed or
        // everything was invalidated.
        if ((dirtyFlags & 0x102L) != 0) {
                // backgroundColor == null
                backgroundColorJavaLangObjectNull = (backgroundColor) == (null);
            if((dirtyFlags & 0x102L) != 0) {
                if(backgroundColorJavaLangObjectNull) {
                        // Bits from 0x200 upward are set only on the local copy and record which
                        // branch of each null or boolean test was taken; mDirtyFlags itself is not
                        // touched.
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
        }
        if ((dirtyFlags & 0x108L) != 0) {
            if((dirtyFlags & 0x108L) != 0) {
                if(hideLeft) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }

                // Example: setHideLeft(true) sets 0x8, and 0x8 & 0x108 is nonzero, so the back
                // image becomes GONE. 0x8 & 0x180 is zero, so its drawable is left as it was.
                if (hideLeft) {
                        hideLeftViewGONEViewVISIBLE = android.view.View.GONE;
                }
                else {
                        hideLeftViewGONEViewVISIBLE = android.view.View.VISIBLE;
                }
        }
        if ((dirtyFlags & 0x120L) != 0) {
            if((dirtyFlags & 0x120L) != 0) {
                if(hideDivider) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }

                if (hideDivider) {
                        hideDividerViewGONEViewVISIBLE = android.view.View.GONE;
                }
                else {
                        hideDividerViewGONEViewVISIBLE = android.view.View.VISIBLE;
                }
        }
        if ((dirtyFlags & 0x140L) != 0) {
                // titleColor == null
                titleColorJavaLangObjectNull = (titleColor) == (null);
            if((dirtyFlags & 0x140L) != 0) {
                if(titleColorJavaLangObjectNull) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
        }
        if ((dirtyFlags & 0x180L) != 0) {
                // leftImage == null
                leftImageJavaLangObjectNull = (leftImage) == (null);
            if((dirtyFlags & 0x180L) != 0) {
                if(leftImageJavaLangObjectNull) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }
        }
        // A null titleColor gives the fixed default; otherwise the Integer is unboxed to an int.
        if ((dirtyFlags & 0x140L) != 0) {
                // default title color is 0xff303030
                titleColorInt = ((titleColorJavaLangObjectNull) ? (-13619152) : (titleColor));
        }
        if ((dirtyFlags & 0x102L) != 0) {
                // default background color is white
                backgroundColorInt = ((backgroundColorJavaLangObjectNull) ? (android.graphics.Color.WHITE) : (backgroundColor));
        }
        // The fallback arrow is loaded through goBack's resources only when leftImage is null; a
        // non-null drawable is used as given.
        if ((dirtyFlags & 0x180L) != 0) {
                // fall back to the default back arrow
                leftImageOrDefault = ((leftImageJavaLangObjectNull) ? (getDrawableFromResource(goBack, R.drawable.arrow_left_black)) : (leftImage));
        }
        if ((dirtyFlags & 0x180L) != 0) {
                ImageViewBindingAdapter.setImageDrawable(this.goBack, leftImageOrDefault);
        }
        if ((dirtyFlags & 0x108L) != 0) {
                // goBack.setVisibility(hideLeftViewGONEViewVISIBLE)
                this.goBack.setVisibility(hideLeftViewGONEViewVISIBLE);
        }
        // rightImage has no default, so null is passed on and clears ivRight's image.
        if ((dirtyFlags & 0x104L) != 0) {
                ImageViewBindingAdapter.setImageDrawable(this.ivRight, rightImage);
        }
        // rightText and title have no defaults either; their values reach the text adapter
        // unchanged.
        if ((dirtyFlags & 0x101L) != 0) {
                TextViewBindingAdapter.setText(this.right, rightText);
        }
        if ((dirtyFlags & 0x102L) != 0) {
                // The color int is wrapped in a ColorDrawable and set as the root's background,
                // replacing whatever background it had.
                ViewBindingAdapter.setBackground(this.rlRoot, Converters.convertColorToDrawable(backgroundColorInt));
        }
        // Example: after only setTitle("Home"), dirtyFlags is 0x10. 0x10 & 0x110 is 0x10, so the
        // text changes, but 0x10 & 0x140 is 0, so the title color is not reapplied.
        if ((dirtyFlags & 0x110L) != 0) {
                TextViewBindingAdapter.setText(this.title, title);
        }
        if ((dirtyFlags & 0x140L) != 0) {
                // titleColorInt is computed under the same 0x140 mask that guards this call, so
                // its initial 0 never reaches the view.
                this.title.setTextColor(titleColorInt);
        }
        // Example: setHideDivider(false) sets 0x20, which matches 0x120, so the divider is made
        // VISIBLE while the back image's visibility is left alone.
        if ((dirtyFlags & 0x120L) != 0) {
                // titleDivider.setVisibility(hideDividerViewGONEViewVISIBLE)
                this.titleDivider.setVisibility(hideDividerViewGONEViewVISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
