/*
 * Gives typed access to the views of the item_cert_rv layout: one RecyclerView and one course-name
 * TextView. An instance comes from one of the inflate overloads, which build a new hierarchy, or
 * from bind, which wraps a hierarchy that already exists. Both paths go through ViewDataBinding,
 * which finds the views and hands them to the protected constructor.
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

public abstract class ItemCertRvBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvCourseName;

  /**
   * Keeps the views that ViewDataBinding found in the hierarchy. _localFieldCount is passed up
   * unchanged; the base class uses it to size its tracking of observable fields.
   */
  protected ItemCertRvBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rv, TextView tvCourseName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rv = rv;
    this.tvCourseName = tvCourseName;
  }

  @NonNull
  public static ItemCertRvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, with the component taken from DataBindingUtil's process-wide
    // default.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCertRvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the returned binding's
    // root view is left without a parent. When it is true, the view is added to root.
    return ViewDataBinding.<ItemCertRvBinding>inflateInternal(inflater, R.layout.item_cert_rv, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCertRvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCertRvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent means the layout_ attributes on the layout's root element have no
    // parent to apply to.
    return ViewDataBinding.<ItemCertRvBinding>inflateInternal(inflater, R.layout.item_cert_rv, null, false, component);
  }

  public static ItemCertRvBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCertRvBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an item_cert_rv hierarchy, because the result is cast to this
    // type.
    return (ItemCertRvBinding)bind(component, view, R.layout.item_cert_rv);
  }
}
