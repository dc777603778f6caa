/*
 * Holds typed references to the views of the fragment_order_detail layout, including two included
 * layouts exposed as bindings. Static factories inflate or bind that layout; each one resolves
 * through ViewDataBinding with the fragment_order_detail layout id and uses the default component
 * when none is given. A concrete subclass finds the views and hands them to the protected
 * constructor, which stores them and registers both included bindings as children.
 */
package com.norretor.caika.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norretor.caika.R;

public abstract class FragmentOrderDetailBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llContainCourse;

  /**
   * Included course item, reached as its own binding rather than as a view.
   */
  @NonNull
  public final ItemCourseBinding orderLayout;

  @NonNull
  public final ItemTitleLayoutBinding titleLayout;

  @NonNull
  public final TextView tvContainCourses;

  @NonNull
  public final TextView tvKefu;

  @NonNull
  public final TextView tvOrderNo;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvType;

  /**
   * The argument order must match the subclass call: seven parameters share the TextView type, so
   * a swap compiles but binds the wrong view.
   */
  protected FragmentOrderDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llContainCourse, ItemCourseBinding orderLayout, ItemTitleLayoutBinding titleLayout,
      TextView tvContainCourses, TextView tvKefu, TextView tvOrderNo, TextView tvStatus,
      TextView tvTime, TextView tvTitle, TextView tvType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llContainCourse = llContainCourse;
    this.orderLayout = orderLayout;
    // Each included binding records this one as its container, so the library links the children's
    // work to this parent.
    setContainedBinding(this.orderLayout);
    this.titleLayout = titleLayout;
    setContainedBinding(this.titleLayout);
    this.tvContainCourses = tvContainCourses;
    this.tvKefu = tvKefu;
    this.tvOrderNo = tvOrderNo;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvType = tvType;
  }

  @NonNull
  public static FragmentOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component from DataBindingUtil for callers that set none.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentOrderDetailBinding>inflateInternal(inflater, R.layout.fragment_order_detail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller places the returned root.
    return ViewDataBinding.<FragmentOrderDetailBinding>inflateInternal(inflater, R.layout.fragment_order_detail, null, false, component);
  }

  public static FragmentOrderDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOrderDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_order_detail.
    return (FragmentOrderDetailBinding)bind(component, view, R.layout.fragment_order_detail);
  }
}
