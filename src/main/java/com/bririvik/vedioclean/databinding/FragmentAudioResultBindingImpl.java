/*
 * Builds the audio page binding from seven view slots and updates it from two variables that are
 * not observed. setPage and setViewModel mark bits 0x1 and 0x2 and request a rebind.
 * executeBindings takes and clears the bits under the lock. It rewires the clicks when the page
 * bit or the full-rebind bit is set, and it rewrites the title when the view-model bit or the
 * full-rebind bit is set. The title follows the view model's entity only when a setter or
 * invalidateAll runs.
 */
package com.bririvik.vedioclean.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bririvik.vedioclean.BR;
import com.bririvik.vedioclean.R;
import com.bririvik.vedioclean.data.bean.WMFileEntity;
import com.bririvik.vedioclean.module.works.AudioResultFragment;
import com.bririvik.vedioclean.module.works.AudioResultViewModel;

/**
 * Binds the back and play buttons to the page's onBackClick and requestAudioPermission, and shows the name of
 * the view model's entity as the title.
 */
public class FragmentAudioResultBindingImpl extends FragmentAudioResultBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slots 1-3 (back, title, play) are found by their binding tags; the rest by id.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.speed_seek, 4);
    sViewsWithIds.put(R.id.tv_count_time, 5);
    sViewsWithIds.put(R.id.tv_current_time, 6);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  @NonNull
  private final android.widget.TextView mboundView1;

  @NonNull
  private final android.widget.TextView mboundView2;

  public FragmentAudioResultBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Seven slots, 0 to 6: the root, three views found by tag, and three views found by id.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private FragmentAudioResultBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Zero local fields are declared, so nothing triggers onFieldChange, which returns false.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[3]
        , (android.widget.SeekBar) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[6]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (android.widget.TextView) bindings[2];
    this.mboundView2.setTag(null);
    // ivHandlePlay is both a base-class field and a tagged view, so its tag is cleared here as
    // well.
    this.ivHandlePlay.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x4 matches both masks below (0x5 and 0x6), which gives one full first pass.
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (BR.page == variableId) {
      setPage((AudioResultFragment) variable);
    } else if (BR.viewModel == variableId) {
      setViewModel((AudioResultViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setPage(@Nullable AudioResultFragment Page) {
    this.mPage = Page;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.page);
    super.requestRebind();
  }

  @Override
  public void setViewModel(@Nullable AudioResultViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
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
      mDirtyFlags = 0;
    }
    AudioResultFragment page = mPage;
    AudioResultViewModel viewModel = mViewModel;
    if ((dirtyFlags & 0x5L) != 0) {
      // Each pass creates new method references bound to the current page, and a null page removes
      // both click handlers.
      this.mboundView1.setOnClickListener(page == null ? null : page::onBackClick);
      this.ivHandlePlay.setOnClickListener(page == null ? null : page::requestAudioPermission);
    }
    if ((dirtyFlags & 0x6L) != 0) {
      // A missing view model or entity leaves the title text null.
      WMFileEntity entity = viewModel == null ? null : viewModel.getEntity();
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2,
          entity == null ? null : entity.getName());
    }
  }

  // dirty flags: 0x1L page, 0x2L viewModel, 0x4L full rebind
  private long mDirtyFlags = 0xffffffffffffffffL;
}
