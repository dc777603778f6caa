/*
 * Exposes typed references to the score area, the question and button containers, the two
 * BLTextView views and the included title layout of the exam analysis screen. Static helpers
 * inflate the layout or bind an existing view. The overloads without a component pass the default
 * binding component on to the deprecated forms, which give ViewDataBinding the
 * fragment_exam_analysis layout id. The subclass created there supplies every view through the
 * protected constructor.
 */
package com.norretor.caika.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.noober.background.view.BLTextView;

import com.norretor.caika.R;

public abstract class FragmentExamAnalysisBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flScore;

  @NonNull
  public final ImageView ivScore;

  @NonNull
  public final LinearLayout llBtn;

  @NonNull
  public final LinearLayout llQuestion;

  /**
   * A nested binding object rather than a plain view, so it carries its own dirty state; the
   * subclass must forward invalidation, pending checks and execution to it.
   */
  @NonNull
  public final ItemTitleLayoutBinding titleLayout;

  @NonNull
  public final BLTextView tvBack;

  @NonNull
  public final BLTextView tvReceive;

  @NonNull
  public final TextView tvScore;

  protected FragmentExamAnalysisBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flScore,
      ImageView ivScore,
      LinearLayout llBtn,
      LinearLayout llQuestion,
      ItemTitleLayoutBinding titleLayout,
      BLTextView tvBack,
      BLTextView tvReceive,
      TextView tvScore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flScore = flScore;
    this.ivScore = ivScore;
    this.llBtn = llBtn;
    this.llQuestion = llQuestion;
    this.titleLayout = titleLayout;
    this.tvBack = tvBack;
    this.tvReceive = tvReceive;
    this.tvScore = tvScore;
    // Registering the title binding as contained links it to this binding, so a rebind the title
    // requests is routed through this one instead of being scheduled on its own.
    setContainedBinding(this.titleLayout);
  }

  @NonNull
  public static FragmentExamAnalysisBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentExamAnalysisBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentExamAnalysisBinding>inflateInternal(inflater, R.layout.fragment_exam_analysis, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentExamAnalysisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentExamAnalysisBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent the top view is not attached and keeps unresolved layout parameters; the
    // caller adds it to a container.
    return ViewDataBinding.<FragmentExamAnalysisBinding>inflateInternal(inflater, R.layout.fragment_exam_analysis, null, false, component);
  }

  public static FragmentExamAnalysisBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentExamAnalysisBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from fragment_exam_analysis.
    return (FragmentExamAnalysisBinding)bind(component, view, R.layout.fragment_exam_analysis);
  }
}
