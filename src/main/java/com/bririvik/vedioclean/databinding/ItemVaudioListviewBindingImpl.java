/*
 * Turns one WMFileEntity into the state of an item_vaudio_listview row: file name, size and time
 * texts, a fixed label, a checkbox icon and its visibility, a thumbnail, and which of three
 * thumbnail containers is shown. setViewModel stores the model, sets a dirty bit and asks for a
 * rebind. executeBindings later takes and clears the dirty bits under the object lock and writes
 * every bound view in one pass. The constructor maps the inflated views into a slot array, hands
 * them to the parent in parameter order, and marks everything dirty so the first pass runs even
 * without a model.
 */
package com.bririvik.vedioclean.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bririvik.vedioclean.BR;
import com.bririvik.vedioclean.R;
import com.bririvik.vedioclean.data.bean.WMFileEntity;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

import adapter.ViewStateBindingAdapter;

import thumb.ThumbBindingAdapter;

public class ItemVaudioListviewBindingImpl extends ItemVaudioListviewBinding {

  /**
   * No included layouts, so mapBindings has nothing nested to resolve.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Maps each view that has an id but no binding expression to its slot in the bindings array.
   * Slots 0 to 9 hold views located through their binding tags instead.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // These slot numbers must agree with the bindings indexes read in the constructor; for
    // example, slot 11 becomes ivThumb.
    sViewsWithIds.put(R.id.frame, 10);
    sViewsWithIds.put(R.id.iv_thumb, 11);
    sViewsWithIds.put(R.id.iv_file_type, 12);
    sViewsWithIds.put(R.id.layout_file_desc, 13);
    sViewsWithIds.put(R.id.iv_handle_more, 14);
    sViewsWithIds.put(R.id.layout_handle_cont, 15);
    sViewsWithIds.put(R.id.view_line, 16);
    sViewsWithIds.put(R.id.layout_handle_reset, 17);
    sViewsWithIds.put(R.id.layout_handle_share, 18);
  }
  // views
  @NonNull
  private final QMUIRadiusImageView2 mboundView4;

  public ItemVaudioListviewBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 19 is the slot count, one past the highest slot, 18, registered above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
  }
  private ItemVaudioListviewBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Each cast picks the slot for the matching parent parameter, so slot 0 (the root) becomes
    // itemWorks, slot 9 ivCheckedState and slot 1 layoutThumb1. Reordering either side hands the
    // wrong view to a field or throws ClassCastException.
    super(bindingComponent, root, 0
        , (android.widget.FrameLayout) bindings[10]
        , (android.widget.RelativeLayout) bindings[0]
        , (android.widget.ImageView) bindings[9]
        , (android.widget.ImageView) bindings[12]
        , (android.widget.ImageView) bindings[14]
        , (android.widget.ImageView) bindings[11]
        , (android.widget.RelativeLayout) bindings[13]
        , (android.widget.RelativeLayout) bindings[15]
        , (android.widget.RelativeLayout) bindings[17]
        , (android.widget.RelativeLayout) bindings[18]
        , (android.widget.RelativeLayout) bindings[2]
        , (android.widget.RelativeLayout) bindings[1]
        , (android.widget.RelativeLayout) bindings[3]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[7]
        , (android.view.View) bindings[16]
        );
    // Clears the tags mapBindings used to locate these views, now that the views are held in
    // fields.
    this.itemWorks.setTag(null);
    this.ivCheckedState.setTag(null);
    this.layoutThumb.setTag(null);
    this.layoutThumb1.setTag(null);
    this.layoutThumb2.setTag(null);
    // The thumbnail image view has no public field and is held only for the ThumbBindingAdapter
    // call in executeBindings.
    this.mboundView4 = (com.qmuiteam.qmui.widget.QMUIRadiusImageView2) bindings[4];
    this.mboundView4.setTag(null);
    this.tvFileSize.setTag(null);
    this.tvFileTime.setTag(null);
    this.tvSaveTo.setTag(null);
    this.tvShowFileName.setTag(null);
    // Records this binding on the root view so a later bind on the same view finds it instead of
    // mapping again.
    setRootTag(root);
    // Without this, the row would show the layout's XML defaults until a model is set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 0x2 means rebind everything. It is assigned, not or-ed, so it replaces the all-ones
      // value the field starts with.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any set bit, including the all-ones starting value, counts as a pending pass.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 16 is the id of the viewModel variable
    if (BR.viewModel == variableId) {
      // The cast throws ClassCastException if something other than a WMFileEntity arrives under
      // BR.viewModel.
      setViewModel((WMFileEntity) variable);
    }
    else {
      // Unknown ids return false so the caller can tell the variable does not belong to this
      // layout.
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable WMFileEntity ViewModel) {
    // Stored outside the lock. executeBindings copies mViewModel into a local, so it binds
    // whichever model is current when the pass runs.
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Bit 0x1 marks the model as changed; executeBindings acts when either 0x1 or 0x2 is set.
      mDirtyFlags |= 0x1L;
    }
    // Informs observers of this binding. The rebind is only scheduled by the next line, not run
    // here.
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returns false because no fields are observed (the local field count is 0). Changes made
    // inside an existing WMFileEntity appear only after setViewModel is called again.
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Reading and zeroing the flags together under the lock means a setViewModel arriving during
      // this pass sets a fresh bit and triggers another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // These defaults are what a null model binds: texts null, booleans false, resType 0.
    boolean androidBooleanBooleanFalseViewModelCheckedSafeUnboxViewModelChecked = false;
    java.lang.String stringValue = null;
    com.bririvik.vedioclean.data.bean.WMFileEntity viewModel = mViewModel;
    java.lang.String viewModelTime = null;
    java.lang.String viewModelFileSize = null;
    boolean androidBooleanBooleanFalse = false;
    java.lang.Boolean viewModelChecked = null;
    java.lang.Boolean viewModelSelected = null;
    java.lang.String viewModelName = null;
    int androidxDatabindingViewDataBindingSafeUnboxViewModelResType = 0;
    boolean androidBooleanBooleanFalseViewModelSelectedSafeUnboxViewModelSelected = false;
    boolean androidBooleanBooleanFalseViewModelResType1 = false;
    boolean androidBooleanBooleanFalseViewModelResType2 = false;
    android.graphics.drawable.Drawable ivCheckedStateAndroidDrawableDrawableViewModelSelectedIvCheckedStateContextGetDrawableR2131165334IvCheckedStateContextGetDrawableR2131165333 = null;

    // 0x3 covers the model-changed bit and the full-rebind bit; with neither set, nothing in the
    // row is rewritten.
    if ((dirtyFlags & 0x3L) != 0) {



        // With a null model every getter below is skipped, so checked and selected unbox to false
        // and resType stays 0. That makes layoutThumb the only thumbnail container passed true.
        if (viewModel != null) {
          // read viewModel.checked
          viewModelChecked = viewModel.getChecked();
          // read viewModel.selected
          viewModelSelected = viewModel.getSelected();
          // read viewModel.time
          viewModelTime = viewModel.getTime();
          // read viewModel.resType
          androidxDatabindingViewDataBindingSafeUnboxViewModelResType = viewModel.getResType();
          // read viewModel.fileSize
          viewModelFileSize = viewModel.getFileSize();
          // read viewModel.name
          viewModelName = viewModel.getName();
        }
        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.checked)
        androidBooleanBooleanFalseViewModelCheckedSafeUnboxViewModelChecked = androidx.databinding.ViewDataBinding.safeUnbox(viewModelChecked);
        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.selected)
        androidBooleanBooleanFalseViewModelSelectedSafeUnboxViewModelSelected = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSelected);
        // read (androidx.databinding.ViewDataBinding.safeUnbox(viewModel.resType)) == (0)
        androidBooleanBooleanFalse = (androidxDatabindingViewDataBindingSafeUnboxViewModelResType) == (0);
        // read (androidx.databinding.ViewDataBinding.safeUnbox(viewModel.resType)) == (1)
        androidBooleanBooleanFalseViewModelResType1 = (androidxDatabindingViewDataBindingSafeUnboxViewModelResType) == (1);
        // read (androidx.databinding.ViewDataBinding.safeUnbox(viewModel.resType)) == (2)
        androidBooleanBooleanFalseViewModelResType2 = (androidxDatabindingViewDataBindingSafeUnboxViewModelResType) == (2);
      // The bits or-ed into the local copy below record which branch each condition took; they
      // exist only for this pass, since mDirtyFlags was already cleared.
      if ((dirtyFlags & 0x3L) != 0) {
        if (androidBooleanBooleanFalse) {
            dirtyFlags |= 0x200L;
            dirtyFlags |= 0x800L;
        }
        else {
            dirtyFlags |= 0x100L;
            dirtyFlags |= 0x400L;
        }
      }
      if ((dirtyFlags & 0x3L) != 0) {
        if (androidBooleanBooleanFalseViewModelResType1) {
            dirtyFlags |= 0x8L;
        }
        else {
            dirtyFlags |= 0x4L;
        }
      }
      if ((dirtyFlags & 0x3L) != 0) {
        if (androidBooleanBooleanFalseViewModelResType2) {
            dirtyFlags |= 0x80L;
        }
        else {
            dirtyFlags |= 0x40L;
        }
      }
      if ((dirtyFlags & 0x3L) != 0) {
        if (androidBooleanBooleanFalseViewModelSelectedSafeUnboxViewModelSelected) {
            dirtyFlags |= 0x20L;
        }
        else {
            dirtyFlags |= 0x10L;
        }
      }
        // The label is a constant, assigned on every pass so tvSaveTo is written along with the
        // other views.
        stringValue = "\u4fdd\u5b58";
      // The icon follows selected while the visibility further down follows checked. A row can
      // therefore show the normal icon while visible, or be hidden while selected.
      if(androidBooleanBooleanFalseViewModelSelectedSafeUnboxViewModelSelected) {
            // read viewModel.selected ? @drawable/icon_check_selected : @drawable/icon_check_normal
            ivCheckedStateAndroidDrawableDrawableViewModelSelectedIvCheckedStateContextGetDrawableR2131165334IvCheckedStateContextGetDrawableR2131165333 = AppCompatResources.getDrawable(ivCheckedState.getContext(), R.drawable.icon_check_selected);
        }
        else {
            // read viewModel.selected ? @drawable/icon_check_selected : @drawable/icon_check_normal
            ivCheckedStateAndroidDrawableDrawableViewModelSelectedIvCheckedStateContextGetDrawableR2131165334IvCheckedStateContextGetDrawableR2131165333 = AppCompatResources.getDrawable(ivCheckedState.getContext(), R.drawable.icon_check_normal);
      }
    }
    // batch finished
    if ((dirtyFlags & 0x3L) != 0) {

      // Every view is written whenever either bit is set, even if only one property changed,
      // because 0x3 is the only mask used.
      androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivCheckedState, ivCheckedStateAndroidDrawableDrawableViewModelSelectedIvCheckedStateContextGetDrawableR2131165334IvCheckedStateContextGetDrawableR2131165333);
      ViewStateBindingAdapter.setVisible(this.ivCheckedState, androidBooleanBooleanFalseViewModelCheckedSafeUnboxViewModelChecked, null, null, null);
      // At most one of the three resType tests can be true. For example, resType 2 passes true
      // only for layoutThumb2, and a resType outside 0 to 2 passes false to all three.
      ViewStateBindingAdapter.setVisible(this.layoutThumb, androidBooleanBooleanFalse, null, null, null);
      ViewStateBindingAdapter.setVisible(this.layoutThumb1, androidBooleanBooleanFalseViewModelResType1, null, null, null);
      ViewStateBindingAdapter.setVisible(this.layoutThumb2, androidBooleanBooleanFalseViewModelResType2, null, null, null);
      // Receives the whole model, including null when none is set, rather than a single property.
      ThumbBindingAdapter.setThumbModel(this.mboundView4, viewModel);
      // A null text, from a null model or a null getter result, is passed straight through.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFileSize, viewModelFileSize);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFileTime, viewModelTime);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSaveTo, stringValue);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvShowFileName, viewModelName);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
