/*
 * Provides six views of the dialog_my_class layout as final fields: two image views, two text
 * views and two BLTextViews. Its static inflate and bind methods create an instance from a layout
 * inflater or from a view already inflated from that layout. The non-deprecated ones add
 * DataBindingUtil's default component and delegate, so every path ends in ViewDataBinding with
 * R.layout.dialog_my_class.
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
import com.noober.background.view.BLTextView;

public abstract class DialogMyClassBinding extends ViewDataBinding {

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivQr;

  @NonNull
  public final TextView tvClassName;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final BLTextView tvGoWx;

  @NonNull
  public final BLTextView tvWxNo;

  /**
   * Argument order must match what the implementing subclass passes. Swapping two views of the
   * same type, such as the two BLTextViews, would compile but wire the wrong views.
   */
  protected DialogMyClassBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivClose, ImageView ivQr, TextView tvClassName, TextView tvCopy, BLTextView tvGoWx,
      BLTextView tvWxNo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.ivQr = ivQr;
    this.tvClassName = tvClassName;
    this.tvCopy = tvCopy;
    this.tvGoWx = tvGoWx;
    this.tvWxNo = tvWxNo;
  }

  @NonNull
  public static DialogMyClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogMyClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogMyClassBinding>inflateInternal(inflater, R.layout.dialog_my_class, root, attachToRoot, component);
  }

  @NonNull
  public static DialogMyClassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogMyClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the view tree is returned detached and must be added by the
    // caller.
    return ViewDataBinding.<DialogMyClassBinding>inflateInternal(inflater, R.layout.dialog_my_class, null, false, component);
  }

  public static DialogMyClassBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogMyClassBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogMyClassBinding)bind(component, view, R.layout.dialog_my_class);
  }
}
