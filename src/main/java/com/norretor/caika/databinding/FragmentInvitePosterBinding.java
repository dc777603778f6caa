/*
 * Gives typed access to an ImageView, a LinearLayout and three TextViews of the
 * fragment_invite_poster layout, and offers static factories that either inflate that layout or
 * wrap a view tree already inflated from it. Every factory ends in ViewDataBinding.inflateInternal
 * or ViewDataBinding.bind with R.layout.fragment_invite_poster. The object they return is the
 * FragmentInvitePosterBindingImpl subclass, which finds the views and hands them to the protected
 * constructor.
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

public abstract class FragmentInvitePosterBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivPoster;

  @NonNull
  public final LinearLayout llMenu;

  @NonNull
  public final TextView tvSaveImg;

  @NonNull
  public final TextView tvWechat;

  @NonNull
  public final TextView tvWechatTimeline;

  /**
   * Views are assigned by argument position, and the three TextView parameters share a type, so
   * passing them in the wrong order compiles and binds the wrong view.
   */
  protected FragmentInvitePosterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivPoster,
      LinearLayout llMenu,
      TextView tvSaveImg,
      TextView tvWechat,
      TextView tvWechatTimeline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPoster = ivPoster;
    this.llMenu = llMenu;
    this.tvSaveImg = tvSaveImg;
    this.tvWechat = tvWechat;
    this.tvWechatTimeline = tvWechatTimeline;
  }

  @NonNull
  public static FragmentInvitePosterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentInvitePosterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // As with LayoutInflater, root supplies layout parameters, and the inflated tree is added to
    // root only when attachToRoot is true.
    return ViewDataBinding.<FragmentInvitePosterBinding>inflateInternal(inflater, R.layout.fragment_invite_poster, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentInvitePosterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentInvitePosterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentInvitePosterBinding>inflateInternal(inflater, R.layout.fragment_invite_poster, null, false, component);
  }

  public static FragmentInvitePosterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentInvitePosterBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is used as the existing root and nothing is inflated; the cast narrows the general
    // ViewDataBinding result to this type.
    return (FragmentInvitePosterBinding)bind(component, view, R.layout.fragment_invite_poster);
  }
}
