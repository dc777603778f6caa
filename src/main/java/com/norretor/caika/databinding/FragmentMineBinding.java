/*
 * Exposes four ImageViews, five RelativeLayouts and two TextViews of the fragment_mine layout,
 * together with static factories that inflate the layout or bind to an already inflated copy. The
 * factories pass R.layout.fragment_mine to ViewDataBinding, which creates FragmentMineBindingImpl.
 * That subclass finds the eleven views and calls the protected constructor, the only place these
 * final fields are set.
 */
package com.norretor.caika.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norretor.caika.R;

public abstract class FragmentMineBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivMine1;

  @NonNull
  public final ImageView ivMine2;

  @NonNull
  public final ImageView ivMine3;

  @NonNull
  public final RelativeLayout rlAboutUs;

  @NonNull
  public final RelativeLayout rlAward;

  @NonNull
  public final RelativeLayout rlCommonQuestion;

  @NonNull
  public final RelativeLayout rlOrder;

  @NonNull
  public final RelativeLayout rlSetting;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvNickName;

  /**
   * Matching is purely positional; with four ImageViews, five RelativeLayouts and two TextViews, a
   * reordering within one type compiles but binds the wrong view, so the subclass must follow this
   * exact order.
   */
  protected FragmentMineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivAvatar,
      ImageView ivMine1,
      ImageView ivMine2,
      ImageView ivMine3,
      RelativeLayout rlAboutUs,
      RelativeLayout rlAward,
      RelativeLayout rlCommonQuestion,
      RelativeLayout rlOrder,
      RelativeLayout rlSetting,
      TextView tvId,
      TextView tvNickName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAvatar = ivAvatar;
    this.ivMine1 = ivMine1;
    this.ivMine2 = ivMine2;
    this.ivMine3 = ivMine3;
    this.rlAboutUs = rlAboutUs;
    this.rlAward = rlAward;
    this.rlCommonQuestion = rlCommonQuestion;
    this.rlOrder = rlOrder;
    this.rlSetting = rlSetting;
    this.tvId = tvId;
    this.tvNickName = tvNickName;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root lends layout parameters, and the tree joins root only when attachToRoot is true; the
    // binding's root is still the inflated layout root.
    return ViewDataBinding.<FragmentMineBinding>inflateInternal(inflater, R.layout.fragment_mine, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Without a parent, the root's own layout size attributes are not turned into layout
    // parameters at inflation.
    return ViewDataBinding.<FragmentMineBinding>inflateInternal(inflater, R.layout.fragment_mine, null, false, component);
  }

  public static FragmentMineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMineBinding bind(@NonNull View view, @Nullable Object component) {
    // The given view is treated as this layout's root and no views are inflated; the cast narrows
    // the general result.
    return (FragmentMineBinding)bind(component, view, R.layout.fragment_mine);
  }
}
