/*
 * Holds typed references to the views of the fragment_admission_letter layout: an action button, a
 * background image inside a frame, a scroll view, the included title bar, and four text views for
 * the camp date, class name, content and learner number. Static factories either inflate the
 * layout or bind to a view tree that already exists. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads. Those deprecated overloads
 * call ViewDataBinding with R.layout.fragment_admission_letter. The title bar is a child binding
 * linked as contained in the constructor, and all fields are final and set only there.
 */
package com.norretor.caika.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norretor.caika.R;
import com.noober.background.view.BLTextView;

public abstract class FragmentAdmissionLetterBinding extends ViewDataBinding {
  @NonNull
  public final BLTextView btn;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final FrameLayout rlBg;

  @NonNull
  public final ScrollView sv;

  @NonNull
  public final ItemTitleLayoutBinding titleLayout;

  @NonNull
  public final TextView tvCampDate;

  @NonNull
  public final TextView tvClassName;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvLearnNo;

  /**
   * The argument order (btn, ivBg, rlBg, sv, titleLayout, then the four text views) must match the
   * casts in the subclass constructor, which pick each view from its own slot in the mapped array.
   */
  protected FragmentAdmissionLetterBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BLTextView btn, ImageView ivBg, FrameLayout rlBg, ScrollView sv,
      ItemTitleLayoutBinding titleLayout, TextView tvCampDate, TextView tvClassName,
      TextView tvContent, TextView tvLearnNo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btn = btn;
    this.ivBg = ivBg;
    this.rlBg = rlBg;
    this.sv = sv;
    this.titleLayout = titleLayout;
    // Links the title binding to this one as its container right after it is stored, so its rebind
    // requests go through this parent.
    setContainedBinding(this.titleLayout);
    this.tvCampDate = tvCampDate;
    this.tvClassName = tvClassName;
    this.tvContent = tvContent;
    this.tvLearnNo = tvLearnNo;
  }

  @NonNull
  public static FragmentAdmissionLetterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAdmissionLetterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root supplies layout params; the tree is added to it only when attachToRoot is
    // true.
    return ViewDataBinding.<FragmentAdmissionLetterBinding>inflateInternal(inflater, R.layout.fragment_admission_letter, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAdmissionLetterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAdmissionLetterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, leaving attachment to the caller.
    return ViewDataBinding.<FragmentAdmissionLetterBinding>inflateInternal(inflater, R.layout.fragment_admission_letter, null, false, component);
  }

  public static FragmentAdmissionLetterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAdmissionLetterBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast succeeds only for the root of a fragment_admission_letter tree.
    return (FragmentAdmissionLetterBinding)bind(component, view, R.layout.fragment_admission_letter);
  }
}
