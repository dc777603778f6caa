/*
 * Holds typed handles to the views of the mobile-login layout and offers the static ways to obtain
 * them. Callers either inflate R.layout.fragment_mobile_login through an inflate overload or wrap
 * an already inflated tree with bind. Both routes go through ViewDataBinding, which builds the
 * concrete subclass and passes each view into the protected constructor. Every handle is final and
 * assigned there once, so all eleven are ready as soon as a binding is returned.
 */
package com.norretor.caika.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.noober.background.view.BLTextView;

import com.norretor.caika.R;

public abstract class FragmentMobileLoginBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnSend;

  @NonNull
  public final EditText etImgCode;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etPhoneCode;

  @NonNull
  public final ImageView ivImgCode;

  @NonNull
  public final ImageView ivWechatLogin;

  @NonNull
  public final LinearLayout llImgCode;

  @NonNull
  public final LinearLayout llWechatLogin;

  /**
   * Typed as BLTextView, so the view at mobile_login in the layout must be that class, or the cast
   * in the subclass constructor throws ClassCastException.
   */
  @NonNull
  public final BLTextView mobileLogin;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUserXy;

  /**
   * The handle parameters come in alphabetical order, not layout order. The subclass passes each
   * one from its slot in the mapped view array, so any change to this list must be matched there.
   */
  protected FragmentMobileLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnSend,
      EditText etImgCode,
      EditText etPhone,
      EditText etPhoneCode,
      ImageView ivImgCode,
      ImageView ivWechatLogin,
      LinearLayout llImgCode,
      LinearLayout llWechatLogin,
      BLTextView mobileLogin,
      TextView tvTitle,
      TextView tvUserXy) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSend = btnSend;
    this.etImgCode = etImgCode;
    this.etPhone = etPhone;
    this.etPhoneCode = etPhoneCode;
    this.ivImgCode = ivImgCode;
    this.ivWechatLogin = ivWechatLogin;
    this.llImgCode = llImgCode;
    this.llWechatLogin = llWechatLogin;
    this.mobileLogin = mobileLogin;
    this.tvTitle = tvTitle;
    this.tvUserXy = tvUserXy;
  }

  @NonNull
  public static FragmentMobileLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in the shared default component, so no per-call component reaches the binding.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMobileLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params even when attachToRoot is false; when it is true, the inflated
    // tree is also added to root.
    return ViewDataBinding.<FragmentMobileLoginBinding>inflateInternal(inflater, R.layout.fragment_mobile_login, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMobileLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMobileLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the layout params declared on the layout's root element are not resolved
    // against any container.
    return ViewDataBinding.<FragmentMobileLoginBinding>inflateInternal(inflater, R.layout.fragment_mobile_login, null, false, component);
  }

  public static FragmentMobileLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMobileLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated fragment_mobile_login tree; the cast relies on the
    // base class returning the binding for that layout id.
    return (FragmentMobileLoginBinding)bind(component, view, R.layout.fragment_mobile_login);
  }
}
