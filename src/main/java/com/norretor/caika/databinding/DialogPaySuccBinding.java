/*
 * Wraps the dialog_pay_succ layout and exposes a BLTextView button and the tvCourseNames text view
 * as final fields. Static inflate overloads create the view tree from a layout inflater, and bind
 * overloads attach to an existing one. Those without a component argument add DataBindingUtil's
 * default component and forward to the deprecated forms, which call ViewDataBinding with the
 * layout id.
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

public abstract class DialogPaySuccBinding extends ViewDataBinding {

  @NonNull
  public final BLTextView btnConfirm;

  @NonNull
  public final TextView tvCourseNames;

  /**
   * Only these two views are public; the implementing subclass holds two more text views
   * privately.
   */
  protected DialogPaySuccBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BLTextView btnConfirm, TextView tvCourseNames) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm = btnConfirm;
    this.tvCourseNames = tvCourseNames;
  }

  @NonNull
  public static DialogPaySuccBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogPaySuccBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogPaySuccBinding>inflateInternal(inflater, R.layout.dialog_pay_succ, root, attachToRoot, component);
  }

  @NonNull
  public static DialogPaySuccBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogPaySuccBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogPaySuccBinding>inflateInternal(inflater, R.layout.dialog_pay_succ, null, false, component);
  }

  public static DialogPaySuccBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogPaySuccBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows ViewDataBinding.bind's result; the view passed in must come from
    // dialog_pay_succ for the result to be this type.
    return (DialogPaySuccBinding)bind(component, view, R.layout.dialog_pay_succ);
  }
}
