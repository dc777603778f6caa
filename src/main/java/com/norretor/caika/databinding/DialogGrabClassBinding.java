/*
 * Offers final references to two image views and a BLTextView from the dialog_grab_class layout,
 * plus static factories that inflate that layout or bind to an inflated instance of it. Overloads
 * without a component argument fetch DataBindingUtil's default component and forward to their
 * deprecated counterparts, which run ViewDataBinding's inflation or binding with the layout id.
 */
package com.norretor.caika.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norretor.caika.R;
import com.noober.background.view.BLTextView;

public abstract class DialogGrabClassBinding extends ViewDataBinding {

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivQr;

  @NonNull
  public final BLTextView tvKefu;

  /**
   * Each view reference is final and set once here, so one instance always refers to the same
   * inflated tree.
   */
  protected DialogGrabClassBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivClose, ImageView ivQr, BLTextView tvKefu) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.ivQr = ivQr;
    this.tvKefu = tvKefu;
  }

  @NonNull
  public static DialogGrabClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogGrabClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated tree is added to root; either way the returned
    // binding is for the inflated layout itself.
    return ViewDataBinding.<DialogGrabClassBinding>inflateInternal(inflater, R.layout.dialog_grab_class, root, attachToRoot, component);
  }

  @NonNull
  public static DialogGrabClassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogGrabClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogGrabClassBinding>inflateInternal(inflater, R.layout.dialog_grab_class, null, false, component);
  }

  public static DialogGrabClassBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogGrabClassBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogGrabClassBinding)bind(component, view, R.layout.dialog_grab_class);
  }
}
