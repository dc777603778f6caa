/*
 * Holds the views of the item_class layout: a lock ImageView, a LinearLayout root container, a
 * RelativeLayout and the TextView inside it. The class is abstract, so instances are produced only
 * through inflate or bind. Each of those ends in ViewDataBinding, which locates the views in the
 * layout and passes them to the constructor. Callers then read the public fields directly to
 * change visibility, text or click handling.
 */
package com.norretor.caika.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norretor.caika.R;

public abstract class ItemClassBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivLock;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final RelativeLayout rlBeforeClass;

  @NonNull
  public final TextView tvBeforeClass;

  /**
   * Assigns the four views in parameter order. _localFieldCount goes to ViewDataBinding, which
   * uses it for its observable-field bookkeeping.
   */
  protected ItemClassBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivLock, LinearLayout llRoot, RelativeLayout rlBeforeClass,
      TextView tvBeforeClass) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivLock = ivLock;
    this.llRoot = llRoot;
    this.rlBeforeClass = rlBeforeClass;
    this.tvBeforeClass = tvBeforeClass;
  }

  @NonNull
  public static ItemClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds DataBindingUtil's default component and delegates to the deprecated four-argument
    // overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated item_class root is added to root (true) or only
    // receives layout parameters from it (false).
    return ViewDataBinding.<ItemClassBinding>inflateInternal(inflater, R.layout.item_class, root, attachToRoot, component);
  }

  @NonNull
  public static ItemClassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The layout is inflated with no parent, so the returned root view has no container until the
    // caller adds it to one.
    return ViewDataBinding.<ItemClassBinding>inflateInternal(inflater, R.layout.item_class, null, false, component);
  }

  public static ItemClassBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemClassBinding bind(@NonNull View view, @Nullable Object component) {
    // The view passed in must be the root view of an item_class hierarchy; the cast to this type
    // depends on it.
    return (ItemClassBinding)bind(component, view, R.layout.item_class);
  }
}
