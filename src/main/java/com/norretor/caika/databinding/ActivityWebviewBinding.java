/*
 * Declares the view handles for the webview screen layout: a progress bar, an included title
 * layout binding and a ScrollListenerWebView. It also gives the static entry points that inflate
 * that layout or bind an already inflated view. Every overload ends in inflateInternal or bind
 * with R.layout.activity_webview. The overloads without a component argument fill it in with
 * DataBindingUtil.getDefaultComponent(). A subclass constructs the fields once, and the included
 * title binding is registered as a child so it follows this binding's lifecycle.
 */
package com.norretor.caika.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norretor.caika.R;
import com.norretor.caika.view.ScrollListenerWebView;

public abstract class ActivityWebviewBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar progressBar;

  /**
   * The binding of the included title layout, not a plain view, so its own bindings must run for
   * the title to update.
   */
  @NonNull
  public final ItemTitleLayoutBinding titleLayout;

  @NonNull
  public final ScrollListenerWebView webview;

  protected ActivityWebviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar progressBar,
      ItemTitleLayoutBinding titleLayout,
      ScrollListenerWebView webview) {
    // _localFieldCount tells the base class how many observable fields a subclass will track.
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.titleLayout = titleLayout;
    this.webview = webview;
    // Registers the included binding as a child so that it is tied to this binding as its
    // container.
    setContainedBinding(this.titleLayout);
  }

  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component so that callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the root is used only for layout parameters, and the caller adds the
    // view itself.
    return ViewDataBinding.<ActivityWebviewBinding>inflateInternal(inflater, R.layout.activity_webview, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so the new view is neither attached nor given parent layout
    // parameters.
    return ViewDataBinding.<ActivityWebviewBinding>inflateInternal(inflater, R.layout.activity_webview, null, false, component);
  }

  public static ActivityWebviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWebviewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from activity_webview. A view from another
    // layout would produce a binding of a different type.
    return (ActivityWebviewBinding)bind(component, view, R.layout.activity_webview);
  }
}
