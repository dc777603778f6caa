/*
 * Exposes a tab screen's views from fragment_base_tab, namely a MagicIndicator, a ViewPager and
 * the included title binding, along with static inflate and bind factories. The factories pass the
 * fragment_base_tab id to the data binding runtime and return the concrete subclass it builds. The
 * constructor stores the views and registers the title binding as a child.
 */
package com.norretor.caika.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.norretor.caika.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class FragmentBaseTabBinding extends ViewDataBinding {
  @NonNull
  public final MagicIndicator tabs;

  /**
   * Held as a binding of item_title_layout, not as a view.
   */
  @NonNull
  public final ItemTitleLayoutBinding titleLayout;

  @NonNull
  public final ViewPager viewPager;

  protected FragmentBaseTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MagicIndicator tabs,
      ItemTitleLayoutBinding titleLayout,
      ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabs = tabs;
    this.titleLayout = titleLayout;
    this.viewPager = viewPager;
    // Requires titleLayout to be set first; it links the child binding so rebinds and lifecycle
    // calls reach it.
    setContainedBinding(this.titleLayout);
  }

  @NonNull
  public static FragmentBaseTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Falls back to the default component; attachToRoot decides whether the root is added to the
    // parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBaseTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentBaseTabBinding>inflateInternal(inflater, R.layout.fragment_base_tab, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBaseTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBaseTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the root is returned unattached and without parent layout
    // parameters.
    return ViewDataBinding.<FragmentBaseTabBinding>inflateInternal(inflater, R.layout.fragment_base_tab, null, false, component);
  }

  public static FragmentBaseTabBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBaseTabBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only for a view inflated from fragment_base_tab.
    return (FragmentBaseTabBinding)bind(component, view, R.layout.fragment_base_tab);
  }
}
