/*
 * Wraps the item_choose_date layout: a RecyclerView, a course-name TextView and a tips TextView,
 * each held in a final field. The non-deprecated inflate and bind overloads fill in
 * DataBindingUtil's default component and call the deprecated overloads. Those overloads hand off
 * to ViewDataBinding, which inflates or maps the layout and builds the instance through the
 * protected constructor.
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

public abstract class ItemChooseDateBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvCourseName;

  @NonNull
  public final TextView tvTips;

  /**
   * The arguments are stored in the order the views are listed, so callers must pass the
   * RecyclerView first and then the two TextViews.
   */
  protected ItemChooseDateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rv, TextView tvCourseName, TextView tvTips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rv = rv;
    this.tvCourseName = tvCourseName;
    this.tvTips = tvTips;
  }

  @NonNull
  public static ItemChooseDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemChooseDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true, the new root view is added to root. If it is false, root is used
    // only to create layout parameters.
    return ViewDataBinding.<ItemChooseDateBinding>inflateInternal(inflater, R.layout.item_choose_date, root, attachToRoot, component);
  }

  @NonNull
  public static ItemChooseDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemChooseDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Calls the same path with no parent and attachToRoot false. The caller then adds
    // binding.getRoot() to a container itself.
    return ViewDataBinding.<ItemChooseDateBinding>inflateInternal(inflater, R.layout.item_choose_date, null, false, component);
  }

  public static ItemChooseDateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemChooseDateBinding bind(@NonNull View view, @Nullable Object component) {
    // Works only on a view that is the root of item_choose_date, since the returned binding is
    // cast to this type.
    return (ItemChooseDateBinding)bind(component, view, R.layout.item_choose_date);
  }
}
