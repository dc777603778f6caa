/*
 * Declares the view handles for the asset allocation evaluation layout: a BLTextView button, two
 * ImageViews, two LinearLayouts, two TextViews and an included title layout binding. It also
 * provides the static inflate and bind entry points. Every overload ends in inflateInternal or
 * bind with R.layout.fragment_asset_alloc_eval. The overloads without a component argument use
 * DataBindingUtil.getDefaultComponent(). The subclass supplies all fields once through the
 * constructor, and the title binding is registered as a contained child.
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

import com.noober.background.view.BLTextView;

import com.norretor.caika.R;

public abstract class FragmentAssetAllocEvalBinding extends ViewDataBinding {
  @NonNull
  public final BLTextView btn;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivQr;

  @NonNull
  public final LinearLayout llCard;

  @NonNull
  public final LinearLayout llQuestionList;

  /**
   * An included layout's binding rather than a view, so updating the title requires that binding's
   * own bindings to run.
   */
  @NonNull
  public final ItemTitleLayoutBinding titleLayout;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvTips;

  /**
   * The parameters are in field order, and a subclass must pass its view slots to match this
   * order.
   */
  protected FragmentAssetAllocEvalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BLTextView btn,
      ImageView ivBg,
      ImageView ivQr,
      LinearLayout llCard,
      LinearLayout llQuestionList,
      ItemTitleLayoutBinding titleLayout,
      TextView tvScore,
      TextView tvTips) {
    // _localFieldCount is the number of observable fields the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.btn = btn;
    this.ivBg = ivBg;
    this.ivQr = ivQr;
    this.llCard = llCard;
    this.llQuestionList = llQuestionList;
    this.titleLayout = titleLayout;
    this.tvScore = tvScore;
    this.tvTips = tvTips;
    // Ties the included binding to this one as its container.
    setContainedBinding(this.titleLayout);
  }

  @NonNull
  public static FragmentAssetAllocEvalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in the default component for callers that have none.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAssetAllocEvalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is false, root only supplies layout parameters and the caller must add the
    // returned view.
    return ViewDataBinding.<FragmentAssetAllocEvalBinding>inflateInternal(inflater, R.layout.fragment_asset_alloc_eval, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAssetAllocEvalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAssetAllocEvalBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attachment, so the view has no parent layout parameters yet.
    return ViewDataBinding.<FragmentAssetAllocEvalBinding>inflateInternal(inflater, R.layout.fragment_asset_alloc_eval, null, false, component);
  }

  public static FragmentAssetAllocEvalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAssetAllocEvalBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from fragment_asset_alloc_eval.
    return (FragmentAssetAllocEvalBinding)bind(component, view, R.layout.fragment_asset_alloc_eval);
  }
}
