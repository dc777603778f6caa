/*
 * Gives typed access to a BLEditText and two TextViews of the item_note layout. It has no bindable
 * variables, so no value flows into or out of etContent through this class; callers read and set
 * its text directly. inflate builds a new view tree from the layout id, and bind wraps an existing
 * one. Component-free overloads forward DataBindingUtil.getDefaultComponent().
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
import com.noober.background.view.BLEditText;

public abstract class ItemNoteBinding extends ViewDataBinding {
  @NonNull
  public final BLEditText etContent;

  @NonNull
  public final TextView tvSectionName;

  @NonNull
  public final TextView tvTime;

  /**
   * Expects etContent first, then tvSectionName and tvTime; the two TextViews share a type, so
   * their order matters.
   */
  protected ItemNoteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BLEditText etContent, TextView tvSectionName, TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etContent = etContent;
    this.tvSectionName = tvSectionName;
    this.tvTime = tvTime;
  }

  @NonNull
  public static ItemNoteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemNoteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Root supplies layout parameters; whether the tree is added to it depends on attachToRoot.
    return ViewDataBinding.<ItemNoteBinding>inflateInternal(inflater, R.layout.item_note, root, attachToRoot, component);
  }

  @NonNull
  public static ItemNoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent: the returned root is detached and must be added by the caller.
    return ViewDataBinding.<ItemNoteBinding>inflateInternal(inflater, R.layout.item_note, null, false, component);
  }

  @NonNull
  public static ItemNoteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemNoteBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from item_note, resolved by that layout id in the base class.
    return (ItemNoteBinding)bind(component, view, R.layout.item_note);
  }
}
