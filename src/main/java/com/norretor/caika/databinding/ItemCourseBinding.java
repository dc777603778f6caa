/*
 * Exposes the sixteen views of the item_course layout as final public fields. These include a
 * price pair, a unit pair, a pay-status pair, a cover area with images, a go-learn BLTextView and
 * a divider. ItemCourseBindingImpl extends this class: it resolves the views from binding slots
 * and passes them to the protected constructor. The static inflate and bind methods return that
 * binding through ViewDataBinding for the item_course layout.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norretor.caika.R;
import com.noober.background.view.BLTextView;

public abstract class ItemCourseBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clMain;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivLearning;

  @NonNull
  public final RelativeLayout rlCover;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final BLTextView tvGoLearn;

  @NonNull
  public final TextView tvOrderNo;

  @NonNull
  public final TextView tvPayCount;

  @NonNull
  public final TextView tvPayStatus;

  @NonNull
  public final TextView tvPayStatus2;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPrice2;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUnit;

  @NonNull
  public final TextView tvUnit2;

  @NonNull
  public final View viewDivider;

  /**
   * ItemCourseBindingImpl passes its slot array into these parameters in this exact order. If a
   * parameter is reordered or added here, the casts and slot indices there must change with it, or
   * views would go into the wrong fields.
   */
  protected ItemCourseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clMain, ImageView ivCover, ImageView ivLearning, RelativeLayout rlCover,
      TextView tvDetail, BLTextView tvGoLearn, TextView tvOrderNo, TextView tvPayCount,
      TextView tvPayStatus, TextView tvPayStatus2, TextView tvPrice, TextView tvPrice2,
      TextView tvTitle, TextView tvUnit, TextView tvUnit2, View viewDivider) {
    // _localFieldCount is 0 when called from ItemCourseBindingImpl, so the base class tracks no
    // observable fields for this layout.
    super(_bindingComponent, _root, _localFieldCount);
    this.clMain = clMain;
    this.ivCover = ivCover;
    this.ivLearning = ivLearning;
    this.rlCover = rlCover;
    this.tvDetail = tvDetail;
    this.tvGoLearn = tvGoLearn;
    this.tvOrderNo = tvOrderNo;
    this.tvPayCount = tvPayCount;
    this.tvPayStatus = tvPayStatus;
    this.tvPayStatus2 = tvPayStatus2;
    this.tvPrice = tvPrice;
    this.tvPrice2 = tvPrice2;
    this.tvTitle = tvTitle;
    this.tvUnit = tvUnit;
    this.tvUnit2 = tvUnit2;
    this.viewDivider = viewDivider;
  }

  @NonNull
  public static ItemCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, then takes the deprecated overload that does the
    // work.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true, the view is inflated into root and attached to it. If it is false,
    // the view keeps root's layout parameters but stays detached.
    return ViewDataBinding.<ItemCourseBinding>inflateInternal(inflater, R.layout.item_course, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent the root element's layout_ attributes are not applied. Use the overload
    // that takes a root when those attributes matter.
    return ViewDataBinding.<ItemCourseBinding>inflateInternal(inflater, R.layout.item_course, null, false, component);
  }

  public static ItemCourseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCourseBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be an item_course root view. The returned binding is cast to
    // ItemCourseBinding, and the views set in ItemCourseBindingImpl are the ones found there.
    return (ItemCourseBinding)bind(component, view, R.layout.item_course);
  }
}
