/*
 * Connects the video viewing layout to its page object. Setting the page sets bit 0x1 and requests
 * a rebind, and executeBindings then installs or clears the back button's click listener. The root
 * frame and the back text are held here, and the player view is handed to the parent class. Dirty
 * bits are read and cleared under the object's lock, so a change made while bindings run is picked
 * up by the next pass.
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
import com.bririvik.vedioclean.module.works.LookVideoActivity;

/**
 * Binds the back button to the page's onClickBack; the player view is only exposed.
 */
public class ActivityLookVideoBindingImpl extends ActivityLookVideoBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slot 1 is the back button, found by its binding tag; the player is found by id.
    sViewsWithIds = new SparseIntArray();
    // The value is the slot in the bindings array, so mapBindings puts the player into
    // bindings[2], which the constructor passes to the parent.
    sViewsWithIds.put(R.id.video_player, 2);
  }

  @NonNull
  private final android.widget.FrameLayout mboundView0;

  @NonNull
  private final android.widget.TextView mboundView1;

  public ActivityLookVideoBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Three slots: 0 is the root frame, 1 the back text and 2 the player.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ActivityLookVideoBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.video.player.lib.view.VideoPlayerTrackView) bindings[2]
        );
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    // Clears the binding tag that mapBindings used to find this view.
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.TextView) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    // Marks a full rebind so the first pass sets the back listener even if no page is ever set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // This assigns rather than ORs, because bit 0x2 on its own passes every check in
      // executeBindings.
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (BR.page == variableId) {
      setPage((LookVideoActivity) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setPage(@Nullable LookVideoActivity Page) {
    this.mPage = Page;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.page);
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
    LookVideoActivity page = mPage;
    if ((dirtyFlags & 0x3L) != 0) {
      // A method reference on a null page would throw, so a null page gets a null listener
      // instead. For example, setPage(null) leaves flags at 0x1, and this pass removes the click.
      this.mboundView1.setOnClickListener(page == null ? null : page::onClickBack);
    }
  }

  // dirty flags: 0x1L page, 0x2L full rebind
  private long mDirtyFlags = 0xffffffffffffffffL;
}
