/*
 * Holds typed references to the views of the fragment_order_confirm layout and offers static
 * factories that inflate or bind that layout through the data binding library. Each factory
 * overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with the same layout
 * id. Missing arguments are filled with the default component or a null root. A concrete subclass
 * finds the views and hands them to the protected constructor.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norretor.caika.R;
import com.noober.background.view.BLTextView;

public abstract class FragmentOrderConfirmBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clSingleCourse;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final LinearLayout llClassDate;

  @NonNull
  public final LinearLayout llPackInfo;

  @NonNull
  public final RecyclerView rv;

  /**
   * Included title bar; unlike the other fields it is itself a binding, so its views are reached
   * through it rather than directly.
   */
  @NonNull
  public final ItemTitleLayoutBinding titleLayout;

  @NonNull
  public final TextView tvChooseDate;

  @NonNull
  public final TextView tvDetail;

  /**
   * A BLTextView from the background library rather than a plain TextView, so code that casts or
   * styles this field must keep that type.
   */
  @NonNull
  public final BLTextView tvGoPay;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotalDiscountPrice;

  @NonNull
  public final TextView tvTotalDiscountPriceUnit;

  /**
   * Receives views already found and cast by the subclass. The parameter order must match that
   * call exactly: eight parameters share the TextView type, so a swap would compile yet bind the
   * wrong view.
   */
  protected FragmentOrderConfirmBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clSingleCourse, ImageView ivCover, LinearLayout llClassDate,
      LinearLayout llPackInfo, RecyclerView rv, ItemTitleLayoutBinding titleLayout,
      TextView tvChooseDate, TextView tvDetail, BLTextView tvGoPay, TextView tvPrice,
      TextView tvTips, TextView tvTitle, TextView tvTotalDiscountPrice,
      TextView tvTotalDiscountPriceUnit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clSingleCourse = clSingleCourse;
    this.ivCover = ivCover;
    this.llClassDate = llClassDate;
    this.llPackInfo = llPackInfo;
    this.rv = rv;
    this.titleLayout = titleLayout;
    // Records this binding as the container of the included title bar, so the data binding library
    // links the child's work to this parent.
    setContainedBinding(this.titleLayout);
    this.tvChooseDate = tvChooseDate;
    this.tvDetail = tvDetail;
    this.tvGoPay = tvGoPay;
    this.tvPrice = tvPrice;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
    this.tvTotalDiscountPrice = tvTotalDiscountPrice;
    this.tvTotalDiscountPriceUnit = tvTotalDiscountPriceUnit;
  }

  @NonNull
  public static FragmentOrderConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component from DataBindingUtil, so callers that set none can use this
    // shorter form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOrderConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentOrderConfirmBinding>inflateInternal(inflater, R.layout.fragment_order_confirm, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOrderConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOrderConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the returned root is detached and the
    // caller must place it.
    return ViewDataBinding.<FragmentOrderConfirmBinding>inflateInternal(inflater, R.layout.fragment_order_confirm, null, false, component);
  }

  public static FragmentOrderConfirmBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOrderConfirmBinding bind(@NonNull View view, @Nullable Object component) {
    // The library resolves the binding for the view; the cast assumes the view was inflated from
    // fragment_order_confirm.
    return (FragmentOrderConfirmBinding)bind(component, view, R.layout.fragment_order_confirm);
  }
}
