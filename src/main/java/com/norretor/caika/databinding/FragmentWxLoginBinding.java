/*
 * Exposes the single addressable view of the fragment_wx_login layout, tvWechatLogin, and the
 * factories that inflate or bind that layout. Each overload lacking a component passes
 * DataBindingUtil.getDefaultComponent() to the deprecated one that takes it.
 */
package com.norretor.caika.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.noober.background.view.BLTextView;

import com.norretor.caika.R;

public abstract class FragmentWxLoginBinding extends ViewDataBinding {
  @NonNull
  public final BLTextView tvWechatLogin;

  /**
   * Stores the view given by the subclass; the local field count goes straight to ViewDataBinding.
   */
  protected FragmentWxLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BLTextView tvWechatLogin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvWechatLogin = tvWechatLogin;
  }

  /**
   * With a parent, attachToRoot picks whether the root is attached to it or only takes its layout
   * parameters.
   */
  @NonNull
  public static FragmentWxLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWxLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentWxLoginBinding>inflateInternal(inflater, R.layout.fragment_wx_login, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWxLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWxLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflated with no parent, so the root stays detached.
    return ViewDataBinding.<FragmentWxLoginBinding>inflateInternal(inflater, R.layout.fragment_wx_login, null, false, component);
  }

  public static FragmentWxLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWxLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root of a fragment_wx_login tree and casts the result to this type.
    return (FragmentWxLoginBinding)bind(component, view, R.layout.fragment_wx_login);
  }
}
