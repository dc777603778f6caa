/*
 * Exposes the views of the fragment_audio_course layout as typed final fields, together with
 * static factories that inflate the layout or attach to a view already inflated. All paths reach
 * ViewDataBinding.inflateInternal or the base bind with the fragment_audio_course id and return
 * the concrete subclass that the runtime chooses. The constructor stores every view, then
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

import com.norretor.caika.R;
import com.norretor.caika.view.GradationScrollView;

public abstract class FragmentAudioCourseBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivDetailRecom;

  /**
   * Typed as TextView even though the name starts with iv; callers must treat it as text, not an
   * image.
   */
  @NonNull
  public final TextView ivNote;

  @NonNull
  public final TextView ivWork;

  @NonNull
  public final LinearLayout llDetail;

  @NonNull
  public final LinearLayout llNoteWork;

  @NonNull
  public final GradationScrollView sv;

  /**
   * The included item_title_layout, held as its own binding, which gives access to the title bar's
   * views.
   */
  @NonNull
  public final ItemTitleLayoutBinding titleLayout;

  protected FragmentAudioCourseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivDetailRecom,
      TextView ivNote,
      TextView ivWork,
      LinearLayout llDetail,
      LinearLayout llNoteWork,
      GradationScrollView sv,
      ItemTitleLayoutBinding titleLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivDetailRecom = ivDetailRecom;
    this.ivNote = ivNote;
    this.ivWork = ivWork;
    this.llDetail = llDetail;
    this.llNoteWork = llNoteWork;
    this.sv = sv;
    this.titleLayout = titleLayout;
    // Called after every field is set; it makes titleLayout a child binding, so rebinds and
    // lifecycle changes reach it.
    setContainedBinding(this.titleLayout);
  }

  @NonNull
  public static FragmentAudioCourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The default component is used; the parent only supplies layout parameters unless
    // attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAudioCourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAudioCourseBinding>inflateInternal(inflater, R.layout.fragment_audio_course, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAudioCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAudioCourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the returned root is detached and the caller must add it to a
    // container.
    return ViewDataBinding.<FragmentAudioCourseBinding>inflateInternal(inflater, R.layout.fragment_audio_course, null, false, component);
  }

  public static FragmentAudioCourseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAudioCourseBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from fragment_audio_course; bind(View) delegates here with
    // the default component.
    return (FragmentAudioCourseBinding)bind(component, view, R.layout.fragment_audio_course);
  }
}
