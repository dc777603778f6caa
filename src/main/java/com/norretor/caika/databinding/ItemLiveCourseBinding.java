/*
 * Gives typed access to the four views of the item_live_course layout: three TextViews and a
 * BLTextView from the com.noober.background library. It declares no bindable variables, so callers
 * fill the views through these fields. Instances come from the inflate overloads for a new view
 * tree, or from bind for an existing one. Each overload without a component argument forwards
 * DataBindingUtil.getDefaultComponent().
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

import com.norretor.caika.R;
import com.noober.background.view.BLTextView;

public abstract class ItemLiveCourseBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvCourseName;

  @NonNull
  public final TextView tvDate;

  /**
   * Typed as BLTextView rather than TextView, so callers can use that library class's own methods
   * without a cast.
   */
  @NonNull
  public final BLTextView tvGoWatch;

  @NonNull
  public final TextView tvNo;

  /**
   * Expects the views in the order tvCourseName, tvDate, tvGoWatch, tvNo; the subclass must pass
   * them that way.
   */
  protected ItemLiveCourseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvCourseName, TextView tvDate, BLTextView tvGoWatch, TextView tvNo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCourseName = tvCourseName;
    this.tvDate = tvDate;
    this.tvGoWatch = tvGoWatch;
    this.tvNo = tvNo;
  }

  @NonNull
  public static ItemLiveCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemLiveCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the caller adds the root, for example when a container attaches
    // children itself.
    return ViewDataBinding.<ItemLiveCourseBinding>inflateInternal(inflater, R.layout.item_live_course, root, attachToRoot, component);
  }

  @NonNull
  public static ItemLiveCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemLiveCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root is detached and has no layout parameters from a
    // parent.
    return ViewDataBinding.<ItemLiveCourseBinding>inflateInternal(inflater, R.layout.item_live_course, null, false, component);
  }

  @NonNull
  public static ItemLiveCourseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemLiveCourseBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to a view already inflated from item_live_course, found by that layout id in the base
    // class.
    return (ItemLiveCourseBinding)bind(component, view, R.layout.item_live_course);
  }
}
