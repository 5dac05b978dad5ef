/*
 * Base binding for the item_clip layout. It keeps the ClipInfo variable in a protected field that
 * getViewModel reads, and it offers static factories that inflate or bind that layout. The
 * non-deprecated factories supply the default component and delegate to their deprecated forms,
 * which pass R.layout.item_clip to ViewDataBinding.
 */
package com.bririvik.vedioclean.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bririvik.vedioclean.R;
import com.bririvik.vedioclean.data.bean.ClipInfo;

/**
 * One entry of the video-edit grid (item_clip): its icon and name come from the ClipInfo set as viewModel.
 */
public abstract class ItemClipBinding extends ViewDataBinding {

  @Bindable
  protected ClipInfo mViewModel;

  /**
   * Unlike the page bindings it exposes no view fields; _localFieldCount goes straight to
   * ViewDataBinding.
   */
  public ItemClipBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable ClipInfo viewModel);

  @Nullable
  public ClipInfo getViewModel() {
    // Null until a subclass's setViewModel stores a value.
    return mViewModel;
  }

  @NonNull
  public static ItemClipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the new root to root; false uses root only for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemClipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemClipBinding>inflateInternal(inflater, R.layout.item_clip, root, attachToRoot, component);
  }

  @NonNull
  public static ItemClipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemClipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemClipBinding>inflateInternal(inflater, R.layout.item_clip, null, false, component);
  }

  @NonNull
  public static ItemClipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemClipBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_clip.
    return (ItemClipBinding)bind(component, view, R.layout.item_clip);
  }
}
