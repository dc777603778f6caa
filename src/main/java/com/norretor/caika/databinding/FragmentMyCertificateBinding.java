/*
 * Gives typed access to the background image, the list and the no-data panel of the my-certificate
 * layout, plus static inflate and bind helpers. Inflating or binding builds the concrete subclass
 * through ViewDataBinding, which passes these three views into the protected constructor once.
 */
package com.norretor.caika.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norretor.caika.R;

public abstract class FragmentMyCertificateBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final RelativeLayout rlNoData;

  /**
   * rv is a RecyclerView; no adapter or layout manager is set on it here.
   */
  @NonNull
  public final RecyclerView rv;

  /**
   * The order is ivBg, rlNoData, rv, which does not match their slots 1, 3 and 2 in the subclass.
   */
  protected FragmentMyCertificateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBg,
      RelativeLayout rlNoData,
      RecyclerView rv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBg = ivBg;
    this.rlNoData = rlNoData;
    this.rv = rv;
  }

  @NonNull
  public static FragmentMyCertificateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyCertificateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_my_certificate and attaches it to root only when attachToRoot is
    // true.
    return ViewDataBinding.<FragmentMyCertificateBinding>inflateInternal(inflater, R.layout.fragment_my_certificate, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMyCertificateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyCertificateBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attaching, so the result is a detached tree.
    return ViewDataBinding.<FragmentMyCertificateBinding>inflateInternal(inflater, R.layout.fragment_my_certificate, null, false, component);
  }

  public static FragmentMyCertificateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMyCertificateBinding bind(@NonNull View view, @Nullable Object component) {
    // view has to be the root of a fragment_my_certificate tree for the cast to hold.
    return (FragmentMyCertificateBinding)bind(component, view, R.layout.fragment_my_certificate);
  }
}
