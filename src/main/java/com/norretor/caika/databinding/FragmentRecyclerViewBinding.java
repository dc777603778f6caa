/*
 * Declares the typed view fields of the fragment_recycler_view layout and the static ways to get
 * an instance: inflate builds the tree from that layout id, and bind wraps a tree that already
 * exists. Every overload without a component argument fills in
 * DataBindingUtil.getDefaultComponent() and calls the deprecated form that takes one.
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
import androidx.recyclerview.widget.RecyclerView;

import com.norretor.caika.R;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentRecyclerViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rv;

  /**
   * Binding of the included title layout, not a plain view.
   */
  @NonNull
  public final ItemTitleLayoutBinding titleLayout;

  @NonNull
  public final TextView tvEmpty;

  protected FragmentRecyclerViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivEmpty,
      LinearLayout llEmpty,
      SmartRefreshLayout refreshLayout,
      RecyclerView rv,
      ItemTitleLayoutBinding titleLayout,
      TextView tvEmpty) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivEmpty = ivEmpty;
    this.llEmpty = llEmpty;
    this.refreshLayout = refreshLayout;
    this.rv = rv;
    this.titleLayout = titleLayout;
    this.tvEmpty = tvEmpty;
    // Registers the title binding as contained, so its rebind requests are routed through this
    // binding.
    setContainedBinding(this.titleLayout);
  }

  /**
   * When a parent is given, attachToRoot decides whether the new root is added to it or the parent
   * only supplies layout parameters.
   */
  @NonNull
  public static FragmentRecyclerViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRecyclerViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentRecyclerViewBinding>inflateInternal(inflater, R.layout.fragment_recycler_view, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false, so the caller must add the returned root to a
   * container itself.
   */
  @NonNull
  public static FragmentRecyclerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRecyclerViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentRecyclerViewBinding>inflateInternal(inflater, R.layout.fragment_recycler_view, null, false, component);
  }

  /**
   * The view must be the root of a fragment_recycler_view tree; the result is cast to this type.
   */
  public static FragmentRecyclerViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRecyclerViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentRecyclerViewBinding)bind(component, view, R.layout.fragment_recycler_view);
  }
}
