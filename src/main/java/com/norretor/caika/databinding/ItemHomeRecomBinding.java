/*
 * Gives typed access to the root ConstraintLayout and five TextViews of the item_home_recom
 * layout. It declares no bindable variables, so callers set text and other properties on the
 * fields directly. Instances come from the static inflate overloads, which inflate the layout, or
 * from bind, which attaches to an existing view. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() to the ones that take one.
 */
package com.norretor.caika.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norretor.caika.R;

public abstract class ItemHomeRecomBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout llRoot;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriceUnit;

  /**
   * Views arrive in the order llRoot, tvDesc, tvLevel, tvName, tvPrice, tvPriceUnit. Five of them
   * share the TextView type, so swapped arguments would still compile and would wire the wrong
   * fields.
   */
  protected ItemHomeRecomBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout llRoot, TextView tvDesc, TextView tvLevel, TextView tvName, TextView tvPrice,
      TextView tvPriceUnit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llRoot = llRoot;
    this.tvDesc = tvDesc;
    this.tvLevel = tvLevel;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
    this.tvPriceUnit = tvPriceUnit;
  }

  @NonNull
  public static ItemHomeRecomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemHomeRecomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Each call inflates a new view tree, so each returned binding owns its own views.
    return ViewDataBinding.<ItemHomeRecomBinding>inflateInternal(inflater, R.layout.item_home_recom, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHomeRecomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemHomeRecomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root with attachToRoot false leaves the tree detached, and its root gets no layout
    // parameters from a parent.
    return ViewDataBinding.<ItemHomeRecomBinding>inflateInternal(inflater, R.layout.item_home_recom, null, false, component);
  }

  @NonNull
  public static ItemHomeRecomBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemHomeRecomBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds when the view was inflated from item_home_recom, because the base bind
    // resolves the binding by that layout id.
    return (ItemHomeRecomBinding)bind(component, view, R.layout.item_home_recom);
  }
}
