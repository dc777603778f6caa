/*
 * Holds typed references to a RecyclerView and two TextViews from the item_home_course_list
 * layout, and exposes two bindable values: a title string and a top-margin integer. Instances come
 * from the static inflate methods, which create a new view tree, or from bind, which wraps an
 * existing view. Every path passes the layout id to ViewDataBinding. The setters are abstract, so
 * the concrete subclass decides how a new title or margin reaches the views. The getters return
 * the stored field as is, which is null before any setter call.
 */
package com.norretor.caika.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norretor.caika.R;

public abstract class ItemHomeCourseListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvTitle;

  @Bindable
  protected String mTitle;

  @Bindable
  protected Integer mMarginTop;

  /**
   * Receives views the subclass has already located, in the order rv, tvMore, tvTitle;
   * _localFieldCount is how many observable fields the base class tracks for this binding.
   */
  protected ItemHomeCourseListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rv, TextView tvMore, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rv = rv;
    this.tvMore = tvMore;
    this.tvTitle = tvTitle;
  }

  public abstract void setTitle(@Nullable String Title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  public abstract void setMarginTop(@Nullable Integer MarginTop);

  @Nullable
  public Integer getMarginTop() {
    return mMarginTop;
  }

  @NonNull
  public static ItemHomeCourseListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to DataBindingUtil.getDefaultComponent(), so any component installed there
    // applies without the caller passing one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemHomeCourseListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters, and the caller must add the
    // returned root view itself.
    return ViewDataBinding.<ItemHomeCourseListBinding>inflateInternal(inflater, R.layout.item_home_course_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHomeCourseListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemHomeCourseListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemHomeCourseListBinding>inflateInternal(inflater, R.layout.item_home_course_list, null, false, component);
  }

  @NonNull
  public static ItemHomeCourseListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemHomeCourseListBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from item_home_course_list rather than inflating a new one;
    // the layout id tells the base class which layout the view must come from.
    return (ItemHomeCourseListBinding)bind(component, view, R.layout.item_home_course_list);
  }
}
