/*
 * Exposes a button, a QR image view and the included title bar of the fragment_asset_alloc layout,
 * together with static factories that inflate the layout or bind to an existing view. The title
 * bar is an ItemTitleLayoutBinding held as a child, and the protected constructor links it to this
 * binding as contained. Overloads without a component forward
 * DataBindingUtil.getDefaultComponent(). All paths reach ViewDataBinding with
 * R.layout.fragment_asset_alloc. The fields are final and set once, in the constructor.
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
import com.noober.background.view.BLTextView;

public abstract class FragmentAssetAllocBinding extends ViewDataBinding {
  @NonNull
  public final BLTextView btnGoIntroduce;

  @NonNull
  public final ImageView ivQr;

  @NonNull
  public final ItemTitleLayoutBinding titleLayout;

  /**
   * Takes the views already cast by a subclass; the parameter order must match the order in which
   * that subclass reads them from its mapped array.
   */
  protected FragmentAssetAllocBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BLTextView btnGoIntroduce, ImageView ivQr, ItemTitleLayoutBinding titleLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnGoIntroduce = btnGoIntroduce;
    this.ivQr = ivQr;
    this.titleLayout = titleLayout;
    // Registers this binding as the container of the title binding, so that the child's rebind
    // requests pass through this binding.
    setContainedBinding(this.titleLayout);
  }

  @NonNull
  public static FragmentAssetAllocBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default binding component and defers to the deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAssetAllocBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root only supplies layout params unless attachToRoot is true, in which case the tree is also
    // added to it.
    return ViewDataBinding.<FragmentAssetAllocBinding>inflateInternal(inflater, R.layout.fragment_asset_alloc, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAssetAllocBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAssetAllocBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the caller attaches the returned root later.
    return ViewDataBinding.<FragmentAssetAllocBinding>inflateInternal(inflater, R.layout.fragment_asset_alloc, null, false, component);
  }

  public static FragmentAssetAllocBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAssetAllocBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated fragment_asset_alloc tree, or the cast to this type
    // fails.
    return (FragmentAssetAllocBinding)bind(component, view, R.layout.fragment_asset_alloc);
  }
}
