/*
 * Provides the views of the item_course_catalogue layout. These are two ImageViews (an extra icon
 * and a lock), a LinearLayout named llSub, an audition BLTextView and a name TextView. Instances
 * come from the static inflate and bind methods. Through ViewDataBinding these resolve the
 * layout's views and pass them to the protected constructor, which stores each in a final field.
 * The overloads without a component supply DataBindingUtil's default and delegate to the
 * deprecated ones.
 */
package com.norretor.caika.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norretor.caika.R;
import com.noober.background.view.BLTextView;

public abstract class ItemCourseCatalogueBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivExtra;

  @NonNull
  public final ImageView ivLock;

  @NonNull
  public final LinearLayout llSub;

  @NonNull
  public final BLTextView tvIsAudition;

  @NonNull
  public final TextView tvName;

  /**
   * Views are assigned in the order the parameters are listed. _localFieldCount is handed
   * unchanged to ViewDataBinding for its observable-field tracking.
   */
  protected ItemCourseCatalogueBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivExtra, ImageView ivLock, LinearLayout llSub, BLTextView tvIsAudition,
      TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivExtra = ivExtra;
    this.ivLock = ivLock;
    this.llSub = llSub;
    this.tvIsAudition = tvIsAudition;
    this.tvName = tvName;
  }

  @NonNull
  public static ItemCourseCatalogueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component, so callers do not have to supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCourseCatalogueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters for the inflated view. attachToRoot decides whether the view
    // is also added to root as a child.
    return ViewDataBinding.<ItemCourseCatalogueBinding>inflateInternal(inflater, R.layout.item_course_catalogue, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCourseCatalogueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCourseCatalogueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach. The caller is responsible for adding
    // binding.getRoot() to a container.
    return ViewDataBinding.<ItemCourseCatalogueBinding>inflateInternal(inflater, R.layout.item_course_catalogue, null, false, component);
  }

  public static ItemCourseCatalogueBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCourseCatalogueBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an item_course_catalogue hierarchy, since the result is cast to
    // this type.
    return (ItemCourseCatalogueBinding)bind(component, view, R.layout.item_course_catalogue);
  }
}
