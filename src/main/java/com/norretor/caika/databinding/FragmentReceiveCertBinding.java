/*
 * Holds typed references to the views of the fragment_receive_cert layout, with one included title
 * bar exposed as its own binding. Static factories inflate or bind that layout; every one ends in
 * ViewDataBinding with the fragment_receive_cert layout id and takes the default component when
 * none is passed. A concrete subclass locates the views and supplies them to the protected
 * constructor. That constructor stores them and records this binding as the title bar's container.
 */
package com.norretor.caika.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norretor.caika.R;
import com.noober.background.view.BLTextView;

public abstract class FragmentReceiveCertBinding extends ViewDataBinding {
  /**
   * The two buttons are BLTextView from the background library, not plain TextView, so any cast or
   * styling must keep that type.
   */
  @NonNull
  public final BLTextView btnSave;

  @NonNull
  public final BLTextView btnShare;

  @NonNull
  public final FrameLayout flCert2;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivCert;

  @NonNull
  public final ImageView ivCert2;

  @NonNull
  public final ImageView ivCertBottom;

  @NonNull
  public final ImageView ivQr;

  @NonNull
  public final ImageView ivQr2;

  @NonNull
  public final LinearLayout llCert;

  @NonNull
  public final LinearLayout llCert1;

  /**
   * Included title bar, reached as a binding; its views are not fields of this class.
   */
  @NonNull
  public final ItemTitleLayoutBinding titleLayout;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvRank;

  @NonNull
  public final TextView tvSectionName;

  @NonNull
  public final TextView tvSectionNo;

  /**
   * Eighteen views arrive in a fixed order. Six ImageViews and six TextViews sit side by side, so
   * swapping two parameters of the same type compiles but binds the wrong view.
   */
  protected FragmentReceiveCertBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BLTextView btnSave, BLTextView btnShare, FrameLayout flCert2, ImageView ivAvatar,
      ImageView ivCert, ImageView ivCert2, ImageView ivCertBottom, ImageView ivQr,
      ImageView ivQr2, LinearLayout llCert, LinearLayout llCert1,
      ItemTitleLayoutBinding titleLayout, TextView tvDate, TextView tvName, TextView tvNickName,
      TextView tvRank, TextView tvSectionName, TextView tvSectionNo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSave = btnSave;
    this.btnShare = btnShare;
    this.flCert2 = flCert2;
    this.ivAvatar = ivAvatar;
    this.ivCert = ivCert;
    this.ivCert2 = ivCert2;
    this.ivCertBottom = ivCertBottom;
    this.ivQr = ivQr;
    this.ivQr2 = ivQr2;
    this.llCert = llCert;
    this.llCert1 = llCert1;
    this.titleLayout = titleLayout;
    // Registration makes this binding the title bar's container, so the library links the child's
    // work to this parent.
    setContainedBinding(this.titleLayout);
    this.tvDate = tvDate;
    this.tvName = tvName;
    this.tvNickName = tvNickName;
    this.tvRank = tvRank;
    this.tvSectionName = tvSectionName;
    this.tvSectionNo = tvSectionNo;
  }

  @NonNull
  public static FragmentReceiveCertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so callers that set none can skip that argument.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentReceiveCertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentReceiveCertBinding>inflateInternal(inflater, R.layout.fragment_receive_cert, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentReceiveCertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentReceiveCertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false; the caller must add the returned root view.
    return ViewDataBinding.<FragmentReceiveCertBinding>inflateInternal(inflater, R.layout.fragment_receive_cert, null, false, component);
  }

  public static FragmentReceiveCertBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentReceiveCertBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_receive_cert.
    return (FragmentReceiveCertBinding)bind(component, view, R.layout.fragment_receive_cert);
  }
}
