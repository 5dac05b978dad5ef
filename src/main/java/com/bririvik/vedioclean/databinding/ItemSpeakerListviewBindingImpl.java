/*
 * Concrete binding for item_speaker_listview that turns a CustomSpeakerBean into a face image, a
 * name and a selection background. The constructor maps three slots, handing slot 0 (the root) as
 * llStyleBg, 1 as ivSpeakerFace and 2 as tvSpeakerName, then schedules a first pass. setViewModel
 * stores the item, raises bit 0x1 and requests a rebind. executeBindings snapshots and clears the
 * flags under the lock. On bit 0x1 or 0x2 it resolves the face by drawable name and picks one of
 * two background shapes.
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
import com.bririvik.vedioclean.data.bean.CustomSpeakerBean;

/**
 * Binds a speaker: name = speakerDesc, face = the drawable named iconName, background = selected or normal.
 */
public class ItemSpeakerListviewBindingImpl extends ItemSpeakerListviewBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Every view has an expression: root slot 0, face tag 1, name tag 2.
    sViewsWithIds = null;
  }

  public ItemSpeakerListviewBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 3 slots, one per view, none found by id.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ItemSpeakerListviewBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot order differs from parameter order: face is slot 1, background slot 0, name slot 2.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (android.widget.LinearLayout) bindings[0]
        , (android.widget.TextView) bindings[2]
        );
    this.ivSpeakerFace.setTag(null);
    this.llStyleBg.setTag(null);
    this.tvSpeakerName.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // The full-rebind bit 0x2 replaces any pending bits.
      mDirtyFlags = 0x2L;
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
    // 16 is the id of the viewModel variable
    if (BR.viewModel == variableId) {
      setViewModel((CustomSpeakerBean) variable);
    }
    else {
      // Any other id is ignored and reported as false.
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable CustomSpeakerBean ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Raised under the lock so a pass running at the same time cannot drop it.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The bean is not observed; a change to its selected value shows only after setViewModel or
    // invalidateAll.
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Read and clear in one locked step.
      mDirtyFlags = 0;
    }
    CustomSpeakerBean viewModel = mViewModel;
    java.lang.String viewModelSpeakerDesc = null;
    java.lang.String viewModelIconName = null;
    // With a null item: null text, face id 0 and selected false, which means the normal
    // background.
    boolean viewModelSelected = false;
    int faceId = 0;
    android.graphics.drawable.Drawable background = null;

    if ((dirtyFlags & 0x3L) != 0) {
        // Outside this block the values keep their defaults, but the background is chosen after it
        // either way, so a null item still gets the normal shape.
        if (viewModel != null) {
          // read viewModel.speakerDesc
          viewModelSpeakerDesc = viewModel.getSpeakerDesc();
          // read viewModel.iconName
          viewModelIconName = viewModel.getIconName();
          // read viewModel.selected
          viewModelSelected = viewModel.getSelected();
          // read context.getResources().getIdentifier(viewModel.iconName, "drawable", context.getPackageName())
          faceId = getRoot().getContext().getResources().getIdentifier(viewModelIconName, "drawable", getRoot().getContext().getPackageName());
        }
        // read viewModel.selected ? @drawable/shape_speaker_bg_selected : @drawable/shape_speaker_bg_normal
        background = AppCompatResources.getDrawable(llStyleBg.getContext(), viewModelSelected ? R.drawable.shape_speaker_bg_selected : R.drawable.shape_speaker_bg_normal);
    }
    // batch finished
    if ((dirtyFlags & 0x3L) != 0) {
      // Resource 0 leaves the face empty.
      this.ivSpeakerFace.setImageResource(faceId);
      // ViewBindingAdapter.setBackground calls setBackground or setBackgroundDrawable, depending
      // on the API level.
      androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.llStyleBg, background);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSpeakerName, viewModelSpeakerDesc);
    }
  }
  // dirty flags: 0x1L viewModel, 0x2L full rebind
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
