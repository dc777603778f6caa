/*
 * Gives typed access to seven views of the dialog_alloc_class layout: four image views, two text
 * views and one BLTextView. Static inflate and bind overloads turn either a layout inflater or an
 * existing view into an instance. Those without a component argument supply DataBindingUtil's
 * default component and delegate to the deprecated variants, which call into ViewDataBinding with
 * the layout id.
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

public abstract class DialogAllocClassBinding extends ViewDataBinding {

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView iv2;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivQr;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDate2;

  @NonNull
  public final BLTextView tvKefu;

  /**
   * The local field count goes straight to ViewDataBinding; the view arguments arrive already
   * looked up by a subclass and stay in final fields for the life of the binding.
   */
  protected DialogAllocClassBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iv1, ImageView iv2, ImageView ivClose, ImageView ivQr, TextView tvDate,
      TextView tvDate2, BLTextView tvKefu) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.ivClose = ivClose;
    this.ivQr = ivQr;
    this.tvDate = tvDate;
    this.tvDate2 = tvDate2;
    this.tvKefu = tvKefu;
  }

  @NonNull
  public static DialogAllocClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogAllocClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is not null it supplies layout parameters even if attachToRoot is false. The
    // inflated tree is added to root only when attachToRoot is true.
    return ViewDataBinding.<DialogAllocClassBinding>inflateInternal(inflater, R.layout.dialog_alloc_class, root, attachToRoot, component);
  }

  @NonNull
  public static DialogAllocClassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogAllocClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogAllocClassBinding>inflateInternal(inflater, R.layout.dialog_alloc_class, null, false, component);
  }

  public static DialogAllocClassBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogAllocClassBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogAllocClassBinding)bind(component, view, R.layout.dialog_alloc_class);
  }
}
