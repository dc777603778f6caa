/*
 * Gives typed access to the cancel and save labels of the dialog_save_img layout and builds that
 * binding by inflating the layout or by binding an existing view. Every public factory without a
 * component argument forwards the default binding component to its deprecated twin. That twin
 * calls ViewDataBinding with R.layout.dialog_save_img as the fixed layout id. The two label fields
 * are final and set once in the protected constructor.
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

public abstract class DialogSaveImgBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSave;

  /**
   * Only assigns the two labels after the base constructor has recorded the root and the count of
   * observed local fields.
   */
  protected DialogSaveImgBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvCancel, TextView tvSave) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCancel = tvCancel;
    this.tvSave = tvSave;
  }

  @NonNull
  public static DialogSaveImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the component-taking overload with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSaveImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root, if given, provides layout params; attachToRoot decides whether the new tree is also
    // added to it.
    return ViewDataBinding.<DialogSaveImgBinding>inflateInternal(inflater, R.layout.dialog_save_img, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSaveImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSaveImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the result is detached and has no parent layout params.
    return ViewDataBinding.<DialogSaveImgBinding>inflateInternal(inflater, R.layout.dialog_save_img, null, false, component);
  }

  public static DialogSaveImgBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSaveImgBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a dialog_save_img tree, or the cast to this type fails.
    return (DialogSaveImgBinding)bind(component, view, R.layout.dialog_save_img);
  }
}
