/*
 * Wires one button of fragment_vest_work_list to the current page. mapBindings locates four slots,
 * and the constructor captures the root and that button, clears their tags and queues a first
 * pass. Each setPage sets bit 0x1 and requests a rebind. executeBindings swaps the dirty bits for
 * zero under the lock and, when the page or full-rebind bit is set, attaches a handler or clears
 * it when there is no page. The view model is only stored and never triggers a pass.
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
import com.bririvik.vedioclean.module.works.list.VestWorkListFragment;
import com.bririvik.vedioclean.module.works.list.VestWorkListViewModel;

/**
 * Binds the delete button of the multi-select bar to the page's onClickDelete; the other views are only exposed.
 */
public class FragmentVestWorkListBindingImpl extends FragmentVestWorkListBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slot 1 is the delete button, found by its binding tag; the rest are found by id.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.card_view, 2);
    sViewsWithIds.put(R.id.recycler_view, 3);
  }

  @NonNull
  private final android.widget.FrameLayout mboundView0;

  @NonNull
  private final android.widget.TextView mboundView1;

  public FragmentVestWorkListBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 4 slots: the root, the tagged button and the two id-mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private FragmentVestWorkListBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.cardview.widget.CardView) bindings[2]
        , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        );
    // Each tag cleared here is the marker mapBindings used to find the view.
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.TextView) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Only the full-rebind bit is set, and the 0x5 test in executeBindings accepts it even
      // before a page exists.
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
      setPage((VestWorkListFragment) variable);
    } else if (BR.viewModel == variableId) {
      setViewModel((VestWorkListViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setPage(@Nullable VestWorkListFragment Page) {
    this.mPage = Page;
    synchronized(this) {
      // Example: mDirtyFlags 0x0 becomes 0x1, which passes the 0x5 test on the next pass.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.page);
    super.requestRebind();
  }

  @Override
  public void setViewModel(@Nullable VestWorkListViewModel ViewModel) {
    // No bit is set and no rebind is requested, so a view model change alone never reaches
    // executeBindings.
    this.mViewModel = ViewModel;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // The bits are read and reset under the setters' lock, so a setPage during the pass sets a new
    // bit rather than being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    VestWorkListFragment page = mPage;
    if ((dirtyFlags & 0x5L) != 0) {
      // The null check is required, because evaluating a bound method reference on a null page
      // throws NullPointerException. A new reference capturing the page read above is made on
      // every pass.
      this.mboundView1.setOnClickListener(page == null ? null : page::onClickDelete);
    }
  }

  // dirty flags: 0x1L page, 0x4L full rebind
  private long mDirtyFlags = 0xffffffffffffffffL;
}
