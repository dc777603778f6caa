/*
 * Holds final references to the eleven id-carrying views of the fragment_learning_center layout,
 * among them a SmartRefreshLayout, a NestedScrollView, three RecyclerViews and a BLTextView, and
 * provides the static inflate and bind factories for it. Each factory calls into ViewDataBinding
 * with R.layout.fragment_learning_center. The result is FragmentLearningCenterBindingImpl, which
 * locates the views and passes them to the protected constructor. Because the fields are final and
 * set once, they refer to the same view objects for the binding's whole life.
 */
package com.norretor.caika.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.noober.background.view.BLTextView;

import com.norretor.caika.R;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentLearningCenterBinding extends ViewDataBinding {
  @NonNull
  public final BLTextView btnBuy;

  @NonNull
  public final LinearLayout clNoData;

  @NonNull
  public final LinearLayout llPackCourse;

  @NonNull
  public final LinearLayout llPurchased;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvPackCourse;

  @NonNull
  public final RecyclerView rvProgress;

  @NonNull
  public final RecyclerView rvPurchased;

  @NonNull
  public final NestedScrollView scrollview;

  @NonNull
  public final TextView tvPurchased;

  @NonNull
  public final TextView tvTotalDiscountPrice;

  /**
   * Assignment is by position: three parameters are RecyclerViews and three are LinearLayouts, so
   * swapping two of the same type compiles and silently binds the wrong view.
   */
  protected FragmentLearningCenterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BLTextView btnBuy,
      LinearLayout clNoData,
      LinearLayout llPackCourse,
      LinearLayout llPurchased,
      SmartRefreshLayout refreshLayout,
      RecyclerView rvPackCourse,
      RecyclerView rvProgress,
      RecyclerView rvPurchased,
      NestedScrollView scrollview,
      TextView tvPurchased,
      TextView tvTotalDiscountPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBuy = btnBuy;
    this.clNoData = clNoData;
    this.llPackCourse = llPackCourse;
    this.llPurchased = llPurchased;
    this.refreshLayout = refreshLayout;
    this.rvPackCourse = rvPackCourse;
    this.rvProgress = rvProgress;
    this.rvPurchased = rvPurchased;
    this.scrollview = scrollview;
    this.tvPurchased = tvPurchased;
    this.tvTotalDiscountPrice = tvTotalDiscountPrice;
  }

  @NonNull
  public static FragmentLearningCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLearningCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the tree is added to root, yet the binding's root stays the
    // inflated layout root rather than root itself.
    return ViewDataBinding.<FragmentLearningCenterBinding>inflateInternal(inflater, R.layout.fragment_learning_center, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLearningCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLearningCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the inflater ignores the root's own layout size attributes; the container
    // generates parameters when the view is later added to it.
    return ViewDataBinding.<FragmentLearningCenterBinding>inflateInternal(inflater, R.layout.fragment_learning_center, null, false, component);
  }

  public static FragmentLearningCenterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLearningCenterBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the general ViewDataBinding result, and the view must be the root of this
    // layout.
    return (FragmentLearningCenterBinding)bind(component, view, R.layout.fragment_learning_center);
  }
}
