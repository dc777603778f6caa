/*
 * Gives typed access to the ten views of the item_play layout: a ConstraintLayout, a
 * BLLinearLayout, two ImageViews, a SeekBar, a BLTextView and four TextViews. It declares no
 * bindable variables, so playback state such as times and seek position is pushed by calling the
 * views directly. New instances come from the inflate overloads, and bind wraps a view already
 * holding the layout. Overloads without a component forward DataBindingUtil.getDefaultComponent().
 */
package com.norretor.caika.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norretor.caika.R;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;

public abstract class ItemPlayBinding extends ViewDataBinding {
  /**
   * One of two container fields; llRoot below is a separate BLLinearLayout, so code changing
   * layout must pick the right one.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final BLLinearLayout llRoot;

  /**
   * Exposed directly, so any listener or progress range is set by the caller; this class attaches
   * none.
   */
  @NonNull
  public final SeekBar seekbar;

  @NonNull
  public final TextView tvCourse;

  @NonNull
  public final TextView tvCurTime;

  @NonNull
  public final BLTextView tvSpeed;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotalTime;

  /**
   * Takes ten views in the order clRoot, ivClose, ivPlay, llRoot, seekbar, tvCourse, tvCurTime,
   * tvSpeed, tvTitle, tvTotalTime. Several share ImageView or TextView types, so a swapped
   * argument compiles and wires the wrong field.
   */
  protected ItemPlayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clRoot, ImageView ivClose, ImageView ivPlay, BLLinearLayout llRoot,
      SeekBar seekbar, TextView tvCourse, TextView tvCurTime, BLTextView tvSpeed, TextView tvTitle,
      TextView tvTotalTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clRoot = clRoot;
    this.ivClose = ivClose;
    this.ivPlay = ivPlay;
    this.llRoot = llRoot;
    this.seekbar = seekbar;
    this.tvCourse = tvCourse;
    this.tvCurTime = tvCurTime;
    this.tvSpeed = tvSpeed;
    this.tvTitle = tvTitle;
    this.tvTotalTime = tvTotalTime;
  }

  @NonNull
  public static ItemPlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the new tree is added to root now or only given its layout
    // parameters.
    return ViewDataBinding.<ItemPlayBinding>inflateInternal(inflater, R.layout.item_play, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must attach the returned root view.
    return ViewDataBinding.<ItemPlayBinding>inflateInternal(inflater, R.layout.item_play, null, false, component);
  }

  @NonNull
  public static ItemPlayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPlayBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds when the view was inflated from item_play, the layout id passed to the
    // base bind.
    return (ItemPlayBinding)bind(component, view, R.layout.item_play);
  }
}
