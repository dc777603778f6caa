/*
 * Exposes the fifteen views of fragment_course_detail as typed fields, covering the app bar,
 * banner, course texts, prices, learn-plan row, tabs, pager and buy area, along with static
 * inflate and bind factories. The factories pass the fragment_course_detail id to the data binding
 * runtime and return the concrete subclass it creates. The constructor stores every view, then
 * registers the included title binding as a child.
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

import com.google.android.material.appbar.AppBarLayout;

import com.norretor.caika.R;
import com.norretor.caika.view.TouchStateViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class FragmentCourseDetailBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbar;

  /**
   * Typed as a plain View, so callers can use only View methods on it without a cast.
   */
  @NonNull
  public final View btnBuy;

  @NonNull
  public final ImageView ivBanner;

  @NonNull
  public final LinearLayout llBuy;

  @NonNull
  public final LinearLayout llLearnPlan;

  @NonNull
  public final MagicIndicator tabs;

  /**
   * Binding of the included item_title_layout, held apart from the plain views.
   */
  @NonNull
  public final ItemTitleLayoutBinding titleLayout;

  @NonNull
  public final TextView tvDiscountPrice;

  @NonNull
  public final TextView tvLearnPlan;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriceUnit;

  @NonNull
  public final TextView tvSummary;

  @NonNull
  public final View viewBannerMask;

  /**
   * The pager is the TouchStateViewPager view type, not a plain ViewPager.
   */
  @NonNull
  public final TouchStateViewPager viewPager;

  protected FragmentCourseDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appbar,
      View btnBuy,
      ImageView ivBanner,
      LinearLayout llBuy,
      LinearLayout llLearnPlan,
      MagicIndicator tabs,
      ItemTitleLayoutBinding titleLayout,
      TextView tvDiscountPrice,
      TextView tvLearnPlan,
      TextView tvName,
      TextView tvPrice,
      TextView tvPriceUnit,
      TextView tvSummary,
      View viewBannerMask,
      TouchStateViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.btnBuy = btnBuy;
    this.ivBanner = ivBanner;
    this.llBuy = llBuy;
    this.llLearnPlan = llLearnPlan;
    this.tabs = tabs;
    this.titleLayout = titleLayout;
    this.tvDiscountPrice = tvDiscountPrice;
    this.tvLearnPlan = tvLearnPlan;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
    this.tvPriceUnit = tvPriceUnit;
    this.tvSummary = tvSummary;
    this.viewBannerMask = viewBannerMask;
    this.viewPager = viewPager;
    // Runs after titleLayout is assigned, making it a child binding so rebinds and lifecycle calls
    // reach it.
    setContainedBinding(this.titleLayout);
  }

  @NonNull
  public static FragmentCourseDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component; the parent supplies layout parameters and is attached to only
    // when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCourseDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCourseDetailBinding>inflateInternal(inflater, R.layout.fragment_course_detail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCourseDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCourseDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so the root is returned unattached.
    return ViewDataBinding.<FragmentCourseDetailBinding>inflateInternal(inflater, R.layout.fragment_course_detail, null, false, component);
  }

  public static FragmentCourseDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCourseDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from fragment_course_detail.
    return (FragmentCourseDetailBinding)bind(component, view, R.layout.fragment_course_detail);
  }
}
