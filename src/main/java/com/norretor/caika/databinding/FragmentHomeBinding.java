/*
 * Gives typed access to the home screen's views: a Banner, a SmartRefreshLayout around a
 * NestedScrollView, five image and text pairs numbered 1 to 5, and a recommendation tag image and
 * RecyclerView. It also holds four included bindings, one ItemHomeAudioBinding and three
 * ItemHomeCourseListBinding. Static helpers inflate fragment_home or bind an existing view, and
 * the overloads without a component fill in the default binding component. The concrete subclass
 * casts the mapped views into the protected constructor, which stores them and links each included
 * binding to this one.
 */
package com.norretor.caika.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norretor.caika.R;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import com.youth.banner.Banner;

public abstract class FragmentHomeBinding extends ViewDataBinding {
  @NonNull
  public final Banner banner;

  /**
   * course1 to course3 share one layout type but are separate instances; the subclass gives each
   * its own title and top margin.
   */
  @NonNull
  public final ItemHomeCourseListBinding course1;

  @NonNull
  public final ItemHomeCourseListBinding course2;

  @NonNull
  public final ItemHomeCourseListBinding course3;

  /**
   * An included binding rather than a plain view; the concrete subclass forwards refresh, pending
   * checks and the lifecycle owner to it.
   */
  @NonNull
  public final ItemHomeAudioBinding homeAudio1;

  @NonNull
  public final ImageView ivCourse1;

  @NonNull
  public final ImageView ivCourse2;

  @NonNull
  public final ImageView ivCourse3;

  @NonNull
  public final ImageView ivCourse4;

  @NonNull
  public final ImageView ivCourse5;

  @NonNull
  public final ImageView ivRecomTag;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvHotRecom;

  @NonNull
  public final NestedScrollView scrollview;

  @NonNull
  public final TextView tvCourse1;

  @NonNull
  public final TextView tvCourse2;

  @NonNull
  public final TextView tvCourse3;

  @NonNull
  public final TextView tvCourse4;

  @NonNull
  public final TextView tvCourse5;

  protected FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Banner banner,
      ItemHomeCourseListBinding course1,
      ItemHomeCourseListBinding course2,
      ItemHomeCourseListBinding course3,
      ItemHomeAudioBinding homeAudio1,
      ImageView ivCourse1,
      ImageView ivCourse2,
      ImageView ivCourse3,
      ImageView ivCourse4,
      ImageView ivCourse5,
      ImageView ivRecomTag,
      SmartRefreshLayout refreshLayout,
      RecyclerView rvHotRecom,
      NestedScrollView scrollview,
      TextView tvCourse1,
      TextView tvCourse2,
      TextView tvCourse3,
      TextView tvCourse4,
      TextView tvCourse5) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.course1 = course1;
    this.course2 = course2;
    this.course3 = course3;
    this.homeAudio1 = homeAudio1;
    this.ivCourse1 = ivCourse1;
    this.ivCourse2 = ivCourse2;
    this.ivCourse3 = ivCourse3;
    this.ivCourse4 = ivCourse4;
    this.ivCourse5 = ivCourse5;
    this.ivRecomTag = ivRecomTag;
    this.refreshLayout = refreshLayout;
    this.rvHotRecom = rvHotRecom;
    this.scrollview = scrollview;
    this.tvCourse1 = tvCourse1;
    this.tvCourse2 = tvCourse2;
    this.tvCourse3 = tvCourse3;
    this.tvCourse4 = tvCourse4;
    this.tvCourse5 = tvCourse5;
    // Each included binding is linked as contained, so a rebind it requests is handed up to this
    // binding and all five bindings refresh in a single pass.
    setContainedBinding(this.course1);
    setContainedBinding(this.course2);
    setContainedBinding(this.course3);
    setContainedBinding(this.homeAudio1);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the tree is added to root; with a null root the top view gets no
    // layout parameters derived from a parent.
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, null, false, component);
  }

  public static FragmentHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from fragment_home.
    return (FragmentHomeBinding)bind(component, view, R.layout.fragment_home);
  }
}
