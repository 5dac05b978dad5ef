/*
 * Wires one button of fragment_vest_works to the current page. mapBindings fills five slots, and
 * the constructor hands the three id-mapped views to the base class, captures the root and button,
 * clears their tags and queues a first pass. setPage sets bit 0x1 and requests a rebind.
 * executeBindings takes the bits under the lock and, for the page or full-rebind bit, attaches a
 * method reference or clears the listener. Setting the view model alone never causes a pass.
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
import com.bririvik.vedioclean.module.works.VestWorksFragment;
import com.bririvik.vedioclean.module.works.VestWorksViewModel;

/**
 * Binds the free-count button to the page's onGetFreeNumClick; the other views are only exposed.
 */
public class FragmentVestWorksBindingImpl extends FragmentVestWorksBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slot 1 is the free-count button, found by its binding tag; the rest are found by id.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tab, 2);
    sViewsWithIds.put(R.id.tv_manager_state, 3);
    sViewsWithIds.put(R.id.viewpager, 4);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  @NonNull
  private final android.widget.TextView mboundView1;

  public FragmentVestWorksBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 5 slots: the root, the tagged button and the three views listed in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private FragmentVestWorksBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The order matches the base constructor: slot 2 tab, slot 3 manager-state text, slot 4 pager.
    super(bindingComponent, root, 0
        , (com.google.android.material.tabs.TabLayout) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (androidx.viewpager.widget.ViewPager) bindings[4]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.TextView) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Only the full-rebind bit is set; the 0x5 test accepts it, so the first pass runs with or
      // without a page.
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
    // Returns false for an id this layout does not declare; a value of the wrong class throws
    // ClassCastException at the cast.
    boolean variableSet = true;
    if (BR.page == variableId) {
      setPage((VestWorksFragment) variable);
    } else if (BR.viewModel == variableId) {
      setViewModel((VestWorksViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setPage(@Nullable VestWorksFragment Page) {
    this.mPage = Page;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.page);
    super.requestRebind();
  }

  @Override
  public void setViewModel(@Nullable VestWorksViewModel ViewModel) {
    // Sets no bit and requests no rebind, because no view reads the view model.
    this.mViewModel = ViewModel;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Copy and reset under the setters' lock, so a concurrent setPage keeps its bit for a later
    // pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    VestWorksFragment page = mPage;
    if ((dirtyFlags & 0x5L) != 0) {
      // The null check avoids the NullPointerException that evaluating page::onGetFreeNumClick on
      // a null page would throw; with no page the button's listener is cleared.
      this.mboundView1.setOnClickListener(page == null ? null : page::onGetFreeNumClick);
    }
  }

  // dirty flags: 0x1L page, 0x4L full rebind
  private long mDirtyFlags = 0xffffffffffffffffL;
}
