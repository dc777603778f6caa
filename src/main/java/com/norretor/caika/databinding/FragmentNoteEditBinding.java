/*
 * Holds handles for the note-edit layout, one of which is the binding of an included title bar
 * rather than a view. The protected constructor stores the handles and then links that child
 * binding to this one, so its rebinds run as part of this binding's passes. The static inflate and
 * bind overloads create the concrete subclass through ViewDataBinding.
 */
package com.norretor.caika.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norretor.caika.R;

public abstract class FragmentNoteEditBinding extends ViewDataBinding {
  @NonNull
  public final EditText etNote;

  @NonNull
  public final RelativeLayout rlParent;

  /**
   * Nested binding for the included item_title_layout; its views are reached through it, not
   * through this class.
   */
  @NonNull
  public final ItemTitleLayoutBinding titleLayout;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvSectionName;

  protected FragmentNoteEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etNote,
      RelativeLayout rlParent,
      ItemTitleLayoutBinding titleLayout,
      TextView tvCount,
      TextView tvSectionName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etNote = etNote;
    this.rlParent = rlParent;
    this.titleLayout = titleLayout;
    this.tvCount = tvCount;
    this.tvSectionName = tvSectionName;
    // Must follow the field assignment. It marks this binding as the child's container, so the
    // child's rebind requests are routed through this binding.
    setContainedBinding(this.titleLayout);
  }

  @NonNull
  public static FragmentNoteEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNoteEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_note_edit and adds it to root only if attachToRoot is true.
    return ViewDataBinding.<FragmentNoteEditBinding>inflateInternal(inflater, R.layout.fragment_note_edit, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNoteEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNoteEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attaching, so layout params are not resolved against a container.
    return ViewDataBinding.<FragmentNoteEditBinding>inflateInternal(inflater, R.layout.fragment_note_edit, null, false, component);
  }

  public static FragmentNoteEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNoteEditBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for the root of a fragment_note_edit tree.
    return (FragmentNoteEditBinding)bind(component, view, R.layout.fragment_note_edit);
  }
}
