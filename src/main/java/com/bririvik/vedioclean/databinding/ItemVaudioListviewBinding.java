/*
 * Holds typed references to the views of the item_vaudio_listview layout, together with one
 * WMFileEntity model that a concrete subclass turns into view state. Callers get an instance from
 * a static inflate or bind factory; each one ends in ViewDataBinding's inflateInternal or bind
 * with this layout's id. They then pass a model to setViewModel. The constructor only stores the
 * views it receives, and the subclass decides which mapped view fills each parameter. The
 * parameter order here and the argument order there must therefore match.
 */
package com.bririvik.vedioclean.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bririvik.vedioclean.R;
import com.bririvik.vedioclean.data.bean.WMFileEntity;

/**
 * Declares setViewModel abstract; the subclass in this package implements it by recording the
 * model, marking it dirty and scheduling a rebind.
 */
public abstract class ItemVaudioListviewBinding extends ViewDataBinding {

  @NonNull
  public final FrameLayout frame;

  /**
   * 作品外面
   */
  @NonNull
  public final RelativeLayout itemWorks;

  @NonNull
  public final ImageView ivCheckedState;

  @NonNull
  public final ImageView ivFileType;

  @NonNull
  public final ImageView ivHandleMore;

  @NonNull
  public final ImageView ivThumb;

  /**
   * 右边结果和三个点
   */
  @NonNull
  public final RelativeLayout layoutFileDesc;

  @NonNull
  public final RelativeLayout layoutHandleCont;

  @NonNull
  public final RelativeLayout layoutHandleReset;

  @NonNull
  public final RelativeLayout layoutHandleShare;

  @NonNull
  public final RelativeLayout layoutThumb;

  @NonNull
  public final RelativeLayout layoutThumb1;

  @NonNull
  public final RelativeLayout layoutThumb2;

  @NonNull
  public final TextView tvFileSize;

  @NonNull
  public final TextView tvFileTime;

  @NonNull
  public final TextView tvSaveTo;

  @NonNull
  public final TextView tvShowFileName;

  @NonNull
  public final View viewLine;

  @Bindable
  protected WMFileEntity mViewModel;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks, and the subclass in
   * this package passes 0. Each view argument must already be the view cast from the matching slot
   * of the mapped bindings array.
   */
  public ItemVaudioListviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frame, RelativeLayout itemWorks, ImageView ivCheckedState,
      ImageView ivFileType, ImageView ivHandleMore, ImageView ivThumb,
      RelativeLayout layoutFileDesc, RelativeLayout layoutHandleCont,
      RelativeLayout layoutHandleReset, RelativeLayout layoutHandleShare,
      RelativeLayout layoutThumb, RelativeLayout layoutThumb1, RelativeLayout layoutThumb2,
      TextView tvFileSize, TextView tvFileTime, TextView tvSaveTo, TextView tvShowFileName,
      View viewLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frame = frame;
    this.itemWorks = itemWorks;
    this.ivCheckedState = ivCheckedState;
    this.ivFileType = ivFileType;
    this.ivHandleMore = ivHandleMore;
    this.ivThumb = ivThumb;
    this.layoutFileDesc = layoutFileDesc;
    this.layoutHandleCont = layoutHandleCont;
    this.layoutHandleReset = layoutHandleReset;
    this.layoutHandleShare = layoutHandleShare;
    this.layoutThumb = layoutThumb;
    this.layoutThumb1 = layoutThumb1;
    this.layoutThumb2 = layoutThumb2;
    this.tvFileSize = tvFileSize;
    this.tvFileTime = tvFileTime;
    this.tvSaveTo = tvSaveTo;
    this.tvShowFileName = tvShowFileName;
    this.viewLine = viewLine;
  }

  public abstract void setViewModel(@Nullable WMFileEntity viewModel);

  /**
   * Returns the value last passed to setViewModel, which may be null; the same reference is handed
   * back.
   */
  @Nullable
  public WMFileEntity getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemVaudioListviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent held by DataBindingUtil, so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemVaudioListviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching. The row's XML layout params are therefore not
    // applied until something adds the view to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ItemVaudioListviewBinding bind(@NonNull View view) {
    // Attaches a binding to a view already inflated from item_vaudio_listview instead of inflating
    // a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemVaudioListviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated row is added to root. A RecyclerView adapter must pass
    // false, because the list adds the row itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_vaudio_listview, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemVaudioListviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemVaudioListviewBinding>inflateInternal(inflater, R.layout.item_vaudio_listview, null, false, component);
  }

  @Deprecated
  public static ItemVaudioListviewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view was inflated from item_vaudio_listview.
    return (ItemVaudioListviewBinding)bind(component, view, R.layout.item_vaudio_listview);
  }
}
