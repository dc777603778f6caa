/*
 * Exposes a BLTextView and an ImageView from the fragment_learn_plan layout, along with static
 * factories that inflate that layout or wrap an existing tree of it. The abstract class receives
 * views only through its protected constructor. The factories route through ViewDataBinding, so
 * FragmentLearnPlanBindingImpl locates the views and calls that constructor.
 */
package com.norretor.caika.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.noober.background.view.BLTextView;

import com.norretor.caika.R;

public abstract class FragmentLearnPlanBinding extends ViewDataBinding {
  @NonNull
  public final BLTextView btnConfirm;

  @NonNull
  public final ImageView iv;

  /**
   * The two views differ in type, so passing them in the wrong order fails to compile instead of
   * binding the wrong view.
   */
  protected FragmentLearnPlanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BLTextView btnConfirm,
      ImageView iv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm = btnConfirm;
    this.iv = iv;
  }

  @NonNull
  public static FragmentLearnPlanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLearnPlanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Each call inflates a fresh tree, so the returned binding never shares views with an earlier
    // one.
    return ViewDataBinding.<FragmentLearnPlanBinding>inflateInternal(inflater, R.layout.fragment_learn_plan, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLearnPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLearnPlanBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentLearnPlanBinding>inflateInternal(inflater, R.layout.fragment_learn_plan, null, false, component);
  }

  public static FragmentLearnPlanBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLearnPlanBinding bind(@NonNull View view, @Nullable Object component) {
    // No views are created here; the given view is treated as the layout root and searched for the
    // mapped views.
    return (FragmentLearnPlanBinding)bind(component, view, R.layout.fragment_learn_plan);
  }
}
