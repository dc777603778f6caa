/*
 * Gives typed access to the btn text view, the question container, the section name text view and
 * the included title layout of the exam screen. Static helpers inflate fragment_exam or bind a
 * view that already holds it. Overloads without a component use the default binding component. The
 * concrete subclass chosen by ViewDataBinding fills the fields through the protected constructor.
 */
package com.norretor.caika.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.noober.background.view.BLTextView;

import com.norretor.caika.R;

public abstract class FragmentExamBinding extends ViewDataBinding {
  @NonNull
  public final BLTextView btn;

  @NonNull
  public final LinearLayout llQuestion;

  @NonNull
  public final ItemTitleLayoutBinding titleLayout;

  @NonNull
  public final TextView tvSectionName;

  protected FragmentExamBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BLTextView btn,
      LinearLayout llQuestion,
      ItemTitleLayoutBinding titleLayout,
      TextView tvSectionName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btn = btn;
    this.llQuestion = llQuestion;
    this.titleLayout = titleLayout;
    this.tvSectionName = tvSectionName;
    // Linking titleLayout as contained means a rebind it requests is forwarded to this binding, so
    // both are refreshed in one pass.
    setContainedBinding(this.titleLayout);
  }

  @NonNull
  public static FragmentExamBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentExamBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root at once; with false, root, if
    // present, is only used to build layout parameters.
    return ViewDataBinding.<FragmentExamBinding>inflateInternal(inflater, R.layout.fragment_exam, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentExamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentExamBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attaching; the caller must place the returned root view.
    return ViewDataBinding.<FragmentExamBinding>inflateInternal(inflater, R.layout.fragment_exam, null, false, component);
  }

  public static FragmentExamBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentExamBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from fragment_exam.
    return (FragmentExamBinding)bind(component, view, R.layout.fragment_exam);
  }
}
