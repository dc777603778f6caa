/*
 * Gives typed access to the views of the item_introduce layout: one ImageView, four LinearLayouts
 * and seven TextViews. It has no bindable variables or setters, so content is pushed by calling
 * methods on these fields directly. New instances come from the inflate overloads, which inflate
 * the layout by resource id. bind attaches to a view that already holds that layout. Overloads
 * without a component argument delegate with DataBindingUtil.getDefaultComponent().
 */
package com.norretor.caika.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norretor.caika.R;

public abstract class ItemIntroduceBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivDetail;

  @NonNull
  public final LinearLayout llTips1;

  @NonNull
  public final LinearLayout llTips2;

  @NonNull
  public final LinearLayout llTips3;

  @NonNull
  public final LinearLayout llTips4;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tvTitle1;

  @NonNull
  public final TextView tvTitle2;

  @NonNull
  public final TextView tvTitle3;

  @NonNull
  public final TextView tvTitle4;

  @NonNull
  public final TextView tvUser;

  /**
   * Takes twelve views in a fixed order: the ImageView, llTips1 to llTips4, then tv1, tv2,
   * tvTitle1 to tvTitle4 and tvUser. Because the LinearLayouts and the TextViews each share a
   * type, the subclass must keep this order, since a swap compiles unnoticed.
   */
  protected ItemIntroduceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivDetail, LinearLayout llTips1, LinearLayout llTips2, LinearLayout llTips3,
      LinearLayout llTips4, TextView tv1, TextView tv2, TextView tvTitle1, TextView tvTitle2,
      TextView tvTitle3, TextView tvTitle4, TextView tvUser) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivDetail = ivDetail;
    this.llTips1 = llTips1;
    this.llTips2 = llTips2;
    this.llTips3 = llTips3;
    this.llTips4 = llTips4;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tvTitle1 = tvTitle1;
    this.tvTitle2 = tvTitle2;
    this.tvTitle3 = tvTitle3;
    this.tvTitle4 = tvTitle4;
    this.tvUser = tvUser;
  }

  @NonNull
  public static ItemIntroduceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component, so callers needing no custom component can use this
    // form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemIntroduceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the new tree to root at once; false uses root only for layout
    // parameters.
    return ViewDataBinding.<ItemIntroduceBinding>inflateInternal(inflater, R.layout.item_introduce, root, attachToRoot, component);
  }

  @NonNull
  public static ItemIntroduceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemIntroduceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned root is not attached and must be added to a
    // container by the caller.
    return ViewDataBinding.<ItemIntroduceBinding>inflateInternal(inflater, R.layout.item_introduce, null, false, component);
  }

  @NonNull
  public static ItemIntroduceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemIntroduceBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing view instead of inflating; the view must come from item_introduce for the
    // cast to succeed.
    return (ItemIntroduceBinding)bind(component, view, R.layout.item_introduce);
  }
}
