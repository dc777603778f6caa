/*
 * Wraps the item_home_audio layout. Its views are two ImageViews (an avatar and a status icon), an
 * audio-title TextView, a section-title TextView and a DrawableTextView used for play. Callers get
 * an instance from inflate, which creates the hierarchy, or from bind, which attaches to an
 * existing root. ViewDataBinding resolves the views in either case and passes them to the
 * protected constructor, which keeps them in final public fields.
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

import com.norretor.caika.R;
import com.norretor.caika.view.DrawableTextView;

public abstract class ItemHomeAudioBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAudioAvatar;

  @NonNull
  public final ImageView ivAudioStatus;

  @NonNull
  public final TextView tvAudioTitle;

  @NonNull
  public final DrawableTextView tvPlay;

  @NonNull
  public final TextView tvTitle;

  /**
   * Assigns the five views in parameter order. tvPlay is typed as the app's own DrawableTextView,
   * not a plain TextView. _localFieldCount is passed up for ViewDataBinding's observable-field
   * tracking.
   */
  protected ItemHomeAudioBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivAudioAvatar, ImageView ivAudioStatus, TextView tvAudioTitle,
      DrawableTextView tvPlay, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAudioAvatar = ivAudioAvatar;
    this.ivAudioStatus = ivAudioStatus;
    this.tvAudioTitle = tvAudioTitle;
    this.tvPlay = tvPlay;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ItemHomeAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component and calls the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemHomeAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root gives the inflated view its layout parameters. The view is added to root only when
    // attachToRoot is true.
    return ViewDataBinding.<ItemHomeAudioBinding>inflateInternal(inflater, R.layout.item_home_audio, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHomeAudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemHomeAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent and does not attach, so the caller must add binding.getRoot() to a container.
    return ViewDataBinding.<ItemHomeAudioBinding>inflateInternal(inflater, R.layout.item_home_audio, null, false, component);
  }

  public static ItemHomeAudioBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHomeAudioBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an item_home_audio hierarchy, since the result is cast to this
    // type.
    return (ItemHomeAudioBinding)bind(component, view, R.layout.item_home_audio);
  }
}
