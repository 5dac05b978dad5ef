/*
 * Holds the root view of the progress dialog layout and gives static entry points that either
 * inflate that layout or attach to one already inflated. The overloads without a component pass
 * DataBindingUtil's default component on to the deprecated overloads, which do the work through
 * inflateInternal or bind with the layout id.
 */
package com.bririvik.vedioclean.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bririvik.vedioclean.R;

/**
 * The progress dialog: a spinner on the parent view, whose background the caller colours; no variables.
 */
public abstract class DialogProgressLayoutBinding extends ViewDataBinding {
  /**
   * Root view of the layout; it is final, so it is set once in the constructor and never
   * reassigned.
   */
  @NonNull
  public final LinearLayout parent;

  /**
   * _localFieldCount is the number of observable slots the subclass watches; the implementation
   * passes 0.
   */
  protected DialogProgressLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout parent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.parent = parent;
  }

  @NonNull
  public static DialogProgressLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated tree to root; false uses root only for layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogProgressLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no layout params from a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static DialogProgressLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogProgressLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogProgressLayoutBinding>inflateInternal(inflater, R.layout.dialog_progress_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogProgressLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogProgressLayoutBinding>inflateInternal(inflater, R.layout.dialog_progress_layout, null, false, component);
  }

  @Deprecated
  public static DialogProgressLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated dialog_progress_layout, because the lookup is keyed by
    // that layout id.
    return (DialogProgressLayoutBinding)bind(component, view, R.layout.dialog_progress_layout);
  }
}
