/*
 * Declares the binding for the main screen layout: the tab host and the frame that page content
 * goes into. Its static factories either inflate activity_new_main or bind to a view that is
 * already inflated. The short overloads pass the library's default component to the deprecated
 * overloads, which call inflateInternal or bind with the layout id and cast the result.
 */
package com.bririvik.vedioclean.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bririvik.vedioclean.R;
import com.welsalia.base.widget.tab.StableFragmentTabHost;

/**
 * Holds the main screen's tab host and the container its pages go into. No bindable variables.
 */
public abstract class ActivityNewMainBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout tabContent;

  @NonNull
  public final StableFragmentTabHost tabhost;

  public ActivityNewMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout tabContent, StableFragmentTabHost tabhost) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabContent = tabContent;
    this.tabhost = tabhost;
  }

  public static ActivityNewMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityNewMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNewMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding to build for the view.
    return (ActivityNewMainBinding)bind(component, view, R.layout.activity_new_main);
  }

  @Deprecated
  @NonNull
  public static ActivityNewMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityNewMainBinding)inflateInternal(inflater, R.layout.activity_new_main, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNewMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityNewMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent and attachToRoot is false, so the caller must add the returned root to a
    // view tree itself.
    return (ActivityNewMainBinding)inflateInternal(inflater, R.layout.activity_new_main, null, false, component);
  }
}
