/*
 * Gives typed access to an ImageView and two TextViews of the item_my_class layout. No bindable
 * variables exist, so callers set the image and the texts through these fields. The inflate
 * overloads create a new tree from the layout id, and bind wraps a view already holding that
 * layout. The component-free overloads pass DataBindingUtil.getDefaultComponent() to the versions
 * that take a component.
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

import com.norretor.caika.R;

public abstract class ItemMyClassBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivQrCode;

  @NonNull
  public final TextView tvClassName;

  @NonNull
  public final TextView tvCourseName;

  /**
   * Views come in the order ivQrCode, tvClassName, tvCourseName. The two TextViews share a type,
   * so swapping them would compile and mislabel the fields.
   */
  protected ItemMyClassBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivQrCode, TextView tvClassName, TextView tvCourseName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivQrCode = ivQrCode;
    this.tvClassName = tvClassName;
    this.tvCourseName = tvCourseName;
  }

  @NonNull
  public static ItemMyClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component to the four-argument overload below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMyClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated tree is added to root immediately; false uses root only
    // for layout parameters.
    return ViewDataBinding.<ItemMyClassBinding>inflateInternal(inflater, R.layout.item_my_class, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMyClassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMyClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null and false, so the result is a detached tree for the caller to place.
    return ViewDataBinding.<ItemMyClassBinding>inflateInternal(inflater, R.layout.item_my_class, null, false, component);
  }

  @NonNull
  public static ItemMyClassBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMyClassBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds when the view was inflated from item_my_class, the layout id passed here.
    return (ItemMyClassBinding)bind(component, view, R.layout.item_my_class);
  }
}
