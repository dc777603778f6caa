/*
 * Exposes the logo image and the included title bar of the fragment_about_us layout, with static
 * factories that inflate the layout or bind to a view that already exists. The title bar is itself
 * a binding, ItemTitleLayoutBinding, held as a child of this one. Overloads without a component
 * use DataBindingUtil.getDefaultComponent(), and all paths end in ViewDataBinding with
 * R.layout.fragment_about_us. The fields are final and are assigned only in the protected
 * constructor.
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

import com.norretor.caika.R;

public abstract class FragmentAboutUsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ItemTitleLayoutBinding titleLayout;

  /**
   * The title layout arrives already bound, because it comes from the include in
   * fragment_about_us; this constructor only keeps it and links it to the parent.
   */
  protected FragmentAboutUsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivLogo, ItemTitleLayoutBinding titleLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivLogo = ivLogo;
    this.titleLayout = titleLayout;
    // Makes this binding the container of the title binding, so rebind requests from the title bar
    // are handled through this parent rather than scheduled by the child alone.
    setContainedBinding(this.titleLayout);
  }

  @NonNull
  public static FragmentAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component and defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root gives layout params, and attachToRoot chooses whether the tree is added to
    // it.
    return ViewDataBinding.<FragmentAboutUsBinding>inflateInternal(inflater, R.layout.fragment_about_us, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflation with no parent, as for a fragment view that is attached later by its
    // host.
    return ViewDataBinding.<FragmentAboutUsBinding>inflateInternal(inflater, R.layout.fragment_about_us, null, false, component);
  }

  public static FragmentAboutUsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAboutUsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view has to be the root of a fragment_about_us tree for the cast to succeed.
    return (FragmentAboutUsBinding)bind(component, view, R.layout.fragment_about_us);
  }
}
