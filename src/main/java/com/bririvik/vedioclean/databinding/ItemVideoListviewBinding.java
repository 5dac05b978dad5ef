/*
 * Holds references to the image and duration views of item_video_listview, plus two bindable
 * values, a LocalVideoModel and a click listener, for a concrete subclass to apply. The static
 * factories all pass this layout's id to ViewDataBinding's inflateInternal or bind, and default
 * the component through DataBindingUtil.
 */
package com.bririvik.vedioclean.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bririvik.vedioclean.R;
import com.bririvik.vedioclean.data.bean.LocalVideoModel;

public abstract class ItemVideoListviewBinding extends ViewDataBinding {

  @NonNull
  public final ImageView iv;

  @NonNull
  public final TextView tvDuration;

  /**
   * Written by setOnItemClickListener; getOnItemClickListener returns whatever was last stored,
   * possibly null.
   */
  @Bindable
  protected View.OnClickListener mOnItemClickListener;

  /**
   * Null until setViewModel is called; the subclass reads it when binding.
   */
  @Bindable
  protected LocalVideoModel mViewModel;

  /**
   * The subclass passes slot 1 as iv and slot 2 as tvDuration, so the argument order must match
   * these parameters.
   */
  public ItemVideoListviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iv, TextView tvDuration) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iv = iv;
    this.tvDuration = tvDuration;
  }

  public abstract void setOnItemClickListener(@Nullable View.OnClickListener onItemClickListener);

  @Nullable
  public View.OnClickListener getOnItemClickListener() {
    return mOnItemClickListener;
  }

  public abstract void setViewModel(@Nullable LocalVideoModel viewModel);

  @Nullable
  public LocalVideoModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemVideoListviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemVideoListviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ItemVideoListviewBinding bind(@NonNull View view) {
    // Attaches a binding to a view already inflated from this layout instead of inflating a new
    // one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemVideoListviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Pass attachToRoot false from a RecyclerView adapter, because the list adds the row itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_video_listview, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemVideoListviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // inflate(inflater) lands here with a null root and attachToRoot false.
    return ViewDataBinding.<ItemVideoListviewBinding>inflateInternal(inflater, R.layout.item_video_listview, null, false, component);
  }

  @Deprecated
  public static ItemVideoListviewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from item_video_listview.
    return (ItemVideoListviewBinding)bind(component, view, R.layout.item_video_listview);
  }
}
