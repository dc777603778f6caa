/*
 * Gives typed access to the item_course_catalogue_sub layout: a lock ImageView, an audition
 * BLTextView and a name TextView. The inflate overloads create a new hierarchy, and the bind
 * overloads attach to a root view that has already been inflated. Both reach ViewDataBinding,
 * which finds the three views and passes them to the protected constructor. Callers then change
 * the views through the final public fields.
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
import com.noober.background.view.BLTextView;

public abstract class ItemCourseCatalogueSubBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivLock;

  @NonNull
  public final BLTextView tvAudition;

  @NonNull
  public final TextView tvName;

  /**
   * Stores the three resolved views in parameter order. _localFieldCount is passed up so
   * ViewDataBinding can size its observer bookkeeping.
   */
  protected ItemCourseCatalogueSubBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivLock, BLTextView tvAudition, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivLock = ivLock;
    this.tvAudition = tvAudition;
    this.tvName = tvName;
  }

  @NonNull
  public static ItemCourseCatalogueSubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds DataBindingUtil's default component and calls the overload that takes a component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCourseCatalogueSubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view becomes a child of root. With false, root only
    // shapes its layout parameters.
    return ViewDataBinding.<ItemCourseCatalogueSubBinding>inflateInternal(inflater, R.layout.item_course_catalogue_sub, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCourseCatalogueSubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCourseCatalogueSubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false leave the root view detached, and its layout_
    // attributes are not applied.
    return ViewDataBinding.<ItemCourseCatalogueSubBinding>inflateInternal(inflater, R.layout.item_course_catalogue_sub, null, false, component);
  }

  public static ItemCourseCatalogueSubBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCourseCatalogueSubBinding bind(@NonNull View view, @Nullable Object component) {
    // The view passed must be the root of item_course_catalogue_sub. The result is cast to this
    // binding type.
    return (ItemCourseCatalogueSubBinding)bind(component, view, R.layout.item_course_catalogue_sub);
  }
}
