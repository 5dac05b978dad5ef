/*
 * Binds a LocalVideoModel to an item_video_listview row by loading a thumbnail for its video path
 * into iv. setViewModel stores the model, sets dirty bit 0x2 and requests a rebind, and
 * invalidateAll sets 0x4. executeBindings takes and clears the flags under the lock and calls
 * ThumbBindingAdapter.setThumbPath when either bit is set.
 */
package com.bririvik.vedioclean.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bririvik.vedioclean.BR;
import com.bririvik.vedioclean.R;
import com.bririvik.vedioclean.data.bean.LocalVideoModel;

import thumb.ThumbBindingAdapter;

public class ItemVideoListviewBindingImpl extends ItemVideoListviewBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // tv_duration has an id but no binding expression, so it takes slot 2; the root (slot 0) and
    // iv (slot 1) are found through their binding tags.
    sViewsWithIds.put(R.id.tv_duration, 2);
  }
  // views
  @NonNull
  private final FrameLayout mboundView0;

  public ItemVideoListviewBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 3 slots: the root, iv and tvDuration.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ItemVideoListviewBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[2]
        );
    this.iv.setTag(null);
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Starts dirty so the first pass runs, and it passes a null path when no model has been set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 11 is the id of onItemClickListener, 16 the id of viewModel
    if (BR.onItemClickListener == variableId) {
      setOnItemClickListener((android.view.View.OnClickListener) variable);
    }
    else if (BR.viewModel == variableId) {
      setViewModel((com.bririvik.vedioclean.data.bean.LocalVideoModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setOnItemClickListener(@Nullable android.view.View.OnClickListener OnItemClickListener) {
    // Only the field is written. No dirty bit is set and no rebind is requested, so this setter by
    // itself does not start a binding pass.
    this.mOnItemClickListener = OnItemClickListener;
  }
  @Override
  public void setViewModel(@Nullable LocalVideoModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Together with the 0x4 from invalidateAll, this bit forms the 0x6 mask tested in
      // executeBindings.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Zeroing under the same lock keeps a model set during this pass from being lost; its bit
      // causes another pass.
      mDirtyFlags = 0;
    }
    java.lang.String viewModelVideoPath = null;
    com.bririvik.vedioclean.data.bean.LocalVideoModel viewModel = mViewModel;

    // Example: after only setViewModel, dirtyFlags is 0x2, 0x2 & 0x6 is nonzero, so the path is
    // read and applied.
    if ((dirtyFlags & 0x6L) != 0) {



        // A null model leaves the path null, and that null is still handed to setThumbPath below.
        if (viewModel != null) {
          // read viewModel.videoPath
          viewModelVideoPath = viewModel.getVideoPath();
        }
    }
    // batch finished
    if ((dirtyFlags & 0x6L) != 0) {

      ThumbBindingAdapter.setThumbPath(this.iv, viewModelVideoPath);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
