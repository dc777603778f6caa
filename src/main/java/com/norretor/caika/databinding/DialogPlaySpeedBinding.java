/*
 * Holds typed references to the close label and the four speed labels of the dialog_play_speed
 * layout, and offers static factories that either inflate that layout or attach to a view tree
 * that is already inflated. The overloads that take no component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads that take one. Only those
 * deprecated overloads reach ViewDataBinding, through inflateInternal for new views or bind for
 * existing ones, always with R.layout.dialog_play_speed. The fields are final and are filled only
 * by the protected constructor, so a subclass supplies the actual views.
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

public abstract class DialogPlaySpeedBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvSpeed1;

  @NonNull
  public final TextView tvSpeed2;

  @NonNull
  public final TextView tvSpeed3;

  @NonNull
  public final TextView tvSpeed4;

  /**
   * Stores the five labels as given; _localFieldCount goes to the base class, which uses it to
   * size its table of observed fields.
   */
  protected DialogPlaySpeedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvClose, TextView tvSpeed1, TextView tvSpeed2, TextView tvSpeed3,
      TextView tvSpeed4) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvClose = tvClose;
    this.tvSpeed1 = tvSpeed1;
    this.tvSpeed2 = tvSpeed2;
    this.tvSpeed3 = tvSpeed3;
    this.tvSpeed4 = tvSpeed4;
  }

  @NonNull
  public static DialogPlaySpeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Callers who need no custom binding component use this overload; it forwards with the default
    // component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPlaySpeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is non-null it supplies the layout params for the inflated tree, and the tree is
    // added to root only if attachToRoot is true.
    return ViewDataBinding.<DialogPlaySpeedBinding>inflateInternal(inflater, R.layout.dialog_play_speed, root, attachToRoot, component);
  }

  @NonNull
  public static DialogPlaySpeedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPlaySpeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false mean the inflated dialog view gets no parent and no parent layout
    // params, which is what a dialog body needs before it is handed to its window.
    return ViewDataBinding.<DialogPlaySpeedBinding>inflateInternal(inflater, R.layout.dialog_play_speed, null, false, component);
  }

  public static DialogPlaySpeedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogPlaySpeedBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if view is the root of an inflated dialog_play_speed layout, since the
    // layout id passed here decides which binding type is built.
    return (DialogPlaySpeedBinding)bind(component, view, R.layout.dialog_play_speed);
  }
}
