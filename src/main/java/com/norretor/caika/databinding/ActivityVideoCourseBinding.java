/*
 * Holds final references to three views of the activity_video_course layout: an image view, the
 * root linear layout and a video player. Static factories either inflate that layout or attach to
 * a view already inflated from it. Each inflate and bind overload without a component argument
 * fetches DataBindingUtil's default component and passes it to its deprecated twin, which does the
 * work through ViewDataBinding with the layout id.
 */
package com.norretor.caika.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norretor.caika.R;
import com.norretor.caika.view.MoveImageView;
import com.norretor.caika.view.VideoPlayer;

public abstract class ActivityVideoCourseBinding extends ViewDataBinding {

  @NonNull
  public final MoveImageView ivInvite;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final VideoPlayer videoPlayer;

  /**
   * Subclasses pass in views already found in the inflated tree, and the references are final, so
   * each binding instance stays tied to one inflated layout for its whole life.
   */
  protected ActivityVideoCourseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MoveImageView ivInvite, LinearLayout llRoot, VideoPlayer videoPlayer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivInvite = ivInvite;
    this.llRoot = llRoot;
    this.videoPlayer = videoPlayer;
  }

  @NonNull
  public static ActivityVideoCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityVideoCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityVideoCourseBinding>inflateInternal(inflater, R.layout.activity_video_course, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVideoCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityVideoCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the new view tree is returned detached, and the caller must add
    // it to a parent itself.
    return ViewDataBinding.<ActivityVideoCourseBinding>inflateInternal(inflater, R.layout.activity_video_course, null, false, component);
  }

  public static ActivityVideoCourseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVideoCourseBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityVideoCourseBinding)bind(component, view, R.layout.activity_video_course);
  }
}
