/*
 * Exposes typed handles to the eight views of the my-award layout, along with the static inflate
 * and bind entry points that create them. Every path reaches ViewDataBinding, which builds the
 * concrete subclass and hands the mapped views to the protected constructor, where each final
 * field is set once.
 */
package com.norretor.caika.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.noober.background.view.BLTextView;

import com.norretor.caika.R;

public abstract class FragmentMyAwardBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivTopBg;

  @NonNull
  public final TextView tvBalance;

  /**
   * tvBtn must be a BLTextView in the layout, or the cast made while building the binding fails.
   */
  @NonNull
  public final BLTextView tvBtn;

  @NonNull
  public final TextView tvCash;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvRemainCount;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTotalAmount;

  /**
   * Parameters follow the alphabetical order of the handles. The subclass fills them from array
   * slots in a different order, so both lists must change together.
   */
  protected FragmentMyAwardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivTopBg,
      TextView tvBalance,
      BLTextView tvBtn,
      TextView tvCash,
      TextView tvDetail,
      TextView tvRemainCount,
      TextView tvTips,
      TextView tvTotalAmount) {
    // _localFieldCount sizes the base class's table of observed local fields; the subclass passes
    // 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivTopBg = ivTopBg;
    this.tvBalance = tvBalance;
    this.tvBtn = tvBtn;
    this.tvCash = tvCash;
    this.tvDetail = tvDetail;
    this.tvRemainCount = tvRemainCount;
    this.tvTips = tvTips;
    this.tvTotalAmount = tvTotalAmount;
  }

  @NonNull
  public static FragmentMyAwardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyAwardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_my_award. When attachToRoot is true the result is added to root;
    // otherwise root only supplies layout params.
    return ViewDataBinding.<FragmentMyAwardBinding>inflateInternal(inflater, R.layout.fragment_my_award, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMyAwardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyAwardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes no parent and never attaches, so the returned root is detached.
    return ViewDataBinding.<FragmentMyAwardBinding>inflateInternal(inflater, R.layout.fragment_my_award, null, false, component);
  }

  public static FragmentMyAwardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMyAwardBinding bind(@NonNull View view, @Nullable Object component) {
    // Works only on the root of a fragment_my_award tree; the result is cast to this type.
    return (FragmentMyAwardBinding)bind(component, view, R.layout.fragment_my_award);
  }
}
