/*
 * Declares the binding for the title bar layout. It holds six view references captured at
 * construction, eight bindable values whose abstract setters a concrete subclass implements, and
 * static factories. Every inflate and bind path goes through ViewDataBinding with
 * R.layout.item_title_layout. Callers either pass an explicit binding component or get the one
 * from DataBindingUtil.getDefaultComponent, and each path returns the layout's binding cast to
 * this type.
 */
package com.norretor.caika.databinding;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norretor.caika.R;

public abstract class ItemTitleLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView goBack;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final TextView right;

  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final TextView title;

  @NonNull
  public final View titleDivider;

  @Bindable
  protected String mRightText;

  /**
   * The colors are boxed Integers so they can be null, while the two boolean flags default to
   * false.
   */
  @Bindable
  protected Integer mBackgroundColor;

  @Bindable
  protected Drawable mRightImage;

  @Bindable
  protected boolean mHideLeft;

  @Bindable
  protected String mTitle;

  @Bindable
  protected boolean mHideDivider;

  @Bindable
  protected Integer mTitleColor;

  @Bindable
  protected Drawable mLeftImage;

  /**
   * _localFieldCount goes straight to ViewDataBinding; the view arguments are stored as given, so
   * the caller must pass them in this exact order.
   */
  protected ItemTitleLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView goBack,
      ImageView ivRight,
      TextView right,
      RelativeLayout rlRoot,
      TextView title,
      View titleDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.goBack = goBack;
    this.ivRight = ivRight;
    this.right = right;
    this.rlRoot = rlRoot;
    this.title = title;
    this.titleDivider = titleDivider;
  }

  public abstract void setRightText(@Nullable String RightText);

  public abstract void setBackgroundColor(@Nullable Integer BackgroundColor);

  public abstract void setRightImage(@Nullable Drawable RightImage);

  public abstract void setHideLeft(boolean HideLeft);

  public abstract void setTitle(@Nullable String Title);

  public abstract void setHideDivider(boolean HideDivider);

  public abstract void setTitleColor(@Nullable Integer TitleColor);

  public abstract void setLeftImage(@Nullable Drawable LeftImage);

  @NonNull
  public static ItemTitleLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the app-wide default component. With attachToRoot false, root only supplies layout
    // params and the view is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTitleLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Same inflation, but the binding component comes from the caller instead of the default.
    return ViewDataBinding.<ItemTitleLayoutBinding>inflateInternal(inflater, R.layout.item_title_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTitleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTitleLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the view is inflated detached and without parent-derived layout params, so
    // the caller must add it somewhere.
    return ViewDataBinding.<ItemTitleLayoutBinding>inflateInternal(inflater, R.layout.item_title_layout, null, false, component);
  }

  public static ItemTitleLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTitleLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_title_layout; bind looks up or creates the
    // binding for that layout id.
    return (ItemTitleLayoutBinding)bind(component, view, R.layout.item_title_layout);
  }
}
