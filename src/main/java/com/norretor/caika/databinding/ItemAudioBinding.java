/*
 * Declares the five addressable views of the item_audio layout, one ImageView and four TextViews,
 * and the static inflate and bind entry points for it. Overloads without a component fill in
 * DataBindingUtil.getDefaultComponent().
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

public abstract class ItemAudioBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvLastPlay;

  @NonNull
  public final TextView tvPlay;

  @NonNull
  public final TextView tvTitle;

  /**
   * Parameters arrive in alphabetical field order, ivPlay to tvTitle, not in slot order;
   * ItemAudioBindingImpl does the slot mapping.
   */
  protected ItemAudioBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivPlay,
      TextView tvDate,
      TextView tvLastPlay,
      TextView tvPlay,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPlay = ivPlay;
    this.tvDate = tvDate;
    this.tvLastPlay = tvLastPlay;
    this.tvPlay = tvPlay;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ItemAudioBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component; the parent and attachToRoot pass through unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAudioBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemAudioBinding>inflateInternal(inflater, R.layout.item_audio, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAudioBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Builds the tree with no parent and attachToRoot false, leaving the caller to attach the
    // root.
    return ViewDataBinding.<ItemAudioBinding>inflateInternal(inflater, R.layout.item_audio, null, false, component);
  }

  public static ItemAudioBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAudioBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an item_audio tree; the result is cast to this type.
    return (ItemAudioBinding)bind(component, view, R.layout.item_audio);
  }
}
