/*
 * Offers typed fields for a RecyclerView and three TextViews of the fragment_live_course layout,
 * plus static factories that inflate it or bind to an existing tree of it. All factories hand
 * R.layout.fragment_live_course to ViewDataBinding, which yields FragmentLiveCourseBindingImpl.
 * That subclass finds the four views and passes them to the protected constructor below.
 */
package com.norretor.caika.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norretor.caika.R;

public abstract class FragmentLiveCourseBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvInvalidTime;

  @NonNull
  public final TextView tvName;

  /**
   * tvDate, tvInvalidTime and tvName are all TextViews, so they are matched only by argument
   * order; a swap compiles and binds the wrong view.
   */
  protected FragmentLiveCourseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rv,
      TextView tvDate,
      TextView tvInvalidTime,
      TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rv = rv;
    this.tvDate = tvDate;
    this.tvInvalidTime = tvInvalidTime;
    this.tvName = tvName;
  }

  @NonNull
  public static FragmentLiveCourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLiveCourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root gives layout parameters, and the tree is added to root only when attachToRoot is true.
    return ViewDataBinding.<FragmentLiveCourseBinding>inflateInternal(inflater, R.layout.fragment_live_course, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLiveCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLiveCourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentLiveCourseBinding>inflateInternal(inflater, R.layout.fragment_live_course, null, false, component);
  }

  public static FragmentLiveCourseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLiveCourseBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps the given root instead of inflating; the cast narrows the result to this type.
    return (FragmentLiveCourseBinding)bind(component, view, R.layout.fragment_live_course);
  }
}
