/*
 * Declares the addressable views of the item_cert layout (two ImageViews, a TextView and a plain
 * View), with static inflate and bind factories that fall back to
 * DataBindingUtil.getDefaultComponent() when no component is given.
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

public abstract class ItemCertBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivLock;

  @NonNull
  public final TextView tvDate;

  /**
   * Typed as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View viewShadow;

  /**
   * Just stores the views handed in by the subclass; no included binding is registered.
   */
  protected ItemCertBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivIcon,
      ImageView ivLock,
      TextView tvDate,
      View viewShadow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.ivLock = ivLock;
    this.tvDate = tvDate;
    this.viewShadow = viewShadow;
  }

  @NonNull
  public static ItemCertBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes parent and attachToRoot through to the deprecated overload with the default
    // component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCertBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCertBinding>inflateInternal(inflater, R.layout.item_cert, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCertBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Parentless inflation: the returned root is not attached anywhere.
    return ViewDataBinding.<ItemCertBinding>inflateInternal(inflater, R.layout.item_cert, null, false, component);
  }

  public static ItemCertBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCertBinding bind(@NonNull View view, @Nullable Object component) {
    // Valid only for the root of an item_cert tree; the result is cast to this type.
    return (ItemCertBinding)bind(component, view, R.layout.item_cert);
  }
}
