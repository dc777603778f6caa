/*
 * Exposes the views of the fragment_asset_alloc_introduce layout as typed final fields and gives
 * static entry points that create or attach them. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with this layout id, and bind wraps a view that is already
 * inflated; both return the concrete subclass that the data binding runtime builds. The
 * constructor stores each view and then registers the included title binding, so changes in it
 * reach this binding.
 */
package com.norretor.caika.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.noober.background.view.BLTextView;

import com.norretor.caika.R;

public abstract class FragmentAssetAllocIntroduceBinding extends ViewDataBinding {
  @NonNull
  public final BLTextView btnBuy;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView iv2;

  @NonNull
  public final RecyclerView rv;

  /**
   * Holds the binding of the included item_title_layout, not a plain view, so its own views and
   * state are reached through it.
   */
  @NonNull
  public final ItemTitleLayoutBinding titleLayout;

  @NonNull
  public final TextView tvKefu;

  @NonNull
  public final TextView tvTotalDiscountPrice;

  protected FragmentAssetAllocIntroduceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BLTextView btnBuy,
      ImageView iv1,
      ImageView iv2,
      RecyclerView rv,
      ItemTitleLayoutBinding titleLayout,
      TextView tvKefu,
      TextView tvTotalDiscountPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBuy = btnBuy;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.rv = rv;
    this.titleLayout = titleLayout;
    this.tvKefu = tvKefu;
    this.tvTotalDiscountPrice = tvTotalDiscountPrice;
    // Must run after titleLayout is assigned: it makes the included binding a child of this one,
    // so lifecycle and rebinding pass down to it.
    setContainedBinding(this.titleLayout);
  }

  @NonNull
  public static FragmentAssetAllocIntroduceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the process-wide default component; with attachToRoot false the root only supplies
    // layout parameters to the inflated view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAssetAllocIntroduceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAssetAllocIntroduceBinding>inflateInternal(inflater, R.layout.fragment_asset_alloc_introduce, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAssetAllocIntroduceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAssetAllocIntroduceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes no parent and attachToRoot false, so the root view comes back detached and without
    // parent layout parameters.
    return ViewDataBinding.<FragmentAssetAllocIntroduceBinding>inflateInternal(inflater, R.layout.fragment_asset_alloc_introduce, null, false, component);
  }

  public static FragmentAssetAllocIntroduceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAssetAllocIntroduceBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from fragment_asset_alloc_introduce;
    // bind(View) routes here with the default component.
    return (FragmentAssetAllocIntroduceBinding)bind(component, view, R.layout.fragment_asset_alloc_introduce);
  }
}
