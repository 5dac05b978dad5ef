/*
 * Declares the typed view holder for the free-count dialog layout, keeping final references to a
 * close image and three text views. Static factories inflate or bind that layout. The short bind
 * and inflate overloads pass the default DataBindingComponent to the deprecated ones, which call
 * the base class with R.layout.dialog_get_free_num and cast the result to this type.
 */
package com.bririvik.vedioclean.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bririvik.vedioclean.R;

public abstract class DialogGetFreeNumBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivDialogClose;

  @NonNull
  public final TextView tvFreeNum;

  @NonNull
  public final TextView tvLookVideo;

  @NonNull
  public final TextView tvOpenVip;

  /**
   * The views are passed in by the concrete subclass after it has located them, and they stay
   * fixed for the lifetime of the binding.
   */
  public DialogGetFreeNumBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivDialogClose, TextView tvFreeNum, TextView tvLookVideo, TextView tvOpenVip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivDialogClose = ivDialogClose;
    this.tvFreeNum = tvFreeNum;
    this.tvLookVideo = tvLookVideo;
    this.tvOpenVip = tvOpenVip;
  }

  public static DialogGetFreeNumBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogGetFreeNumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogGetFreeNumBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view; the cast assumes the view came from this same layout.
    return (DialogGetFreeNumBinding)bind(component, view, R.layout.dialog_get_free_num);
  }

  @Deprecated
  @NonNull
  public static DialogGetFreeNumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (DialogGetFreeNumBinding)inflateInternal(inflater, R.layout.dialog_get_free_num, root, attachToRoot, component);
  }

  @NonNull
  public static DialogGetFreeNumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogGetFreeNumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the returned root view is not attached to any parent.
    return (DialogGetFreeNumBinding)inflateInternal(inflater, R.layout.dialog_get_free_num, null, false, component);
  }
}
