/*
 * Attaches the page's finishActivity to the title view through a listener object that is reused
 * across passes. mapBindings finds the two slots by binding tag alone, and the constructor
 * captures them, clears their tags and queues a first pass. setPage sets bit 0x1 and requests a
 * rebind. executeBindings then either points the cached listener at the page or, when there is no
 * page, removes the title's listener.
 */
package com.bririvik.vedioclean.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bririvik.vedioclean.BR;
import com.bririvik.vedioclean.module.common.VideoListFragment;
import com.bririvik.vedioclean.module.common.VideoListViewModel;

/**
 * Binds the back title (slot 1) to the page's finishActivity. The view model is held, no view reads it.
 */
public class FragmentVideoListBindingImpl extends FragmentVideoListBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Null because every bound view is found by its binding tag; nothing is looked up by id.
    sViewsWithIds = null;
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @NonNull
  private final android.widget.TextView mboundView1;

  private OnClickListenerImpl mPageFinishActivityAndroidViewViewOnClickListener;

  public FragmentVideoListBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 2 slots: the root layout and the title.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private FragmentVideoListBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The base class takes no views, so only the observed-field count 0 is passed.
    super(bindingComponent, root, 0);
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
      // Only the full-rebind bit is set, and it passes the 0x5 test, so the first pass sets the
      // title's listener even without a page.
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
    // 12 is the id of page, 16 the id of viewModel
    if (BR.page == variableId) {
      setPage((VideoListFragment) variable);
    }
    else if (BR.viewModel == variableId) {
      setViewModel((VideoListViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setPage(@Nullable VideoListFragment Page) {
    this.mPage = Page;
    synchronized(this) {
      // Example: mDirtyFlags 0x0 becomes 0x1, which passes the 0x5 test on the next pass.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.page);
    super.requestRebind();
  }

  @Override
  public void setViewModel(@Nullable VideoListViewModel ViewModel) {
    // No bit is set and no rebind is requested, so a view model change alone runs no pass.
    this.mViewModel = ViewModel;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The bits are read and reset under the setters' lock, so a setPage during the pass is not
      // lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    VideoListFragment page = mPage;
    android.view.View.OnClickListener pageFinishActivity = null;

    if ((dirtyFlags & 0x5L) != 0) {
      if (page != null) {
        // Creates the listener on first use and reuses it afterwards, only changing the page it
        // calls; the assignment inside the conditional stores the new object in the field.
        pageFinishActivity = (((mPageFinishActivityAndroidViewViewOnClickListener == null) ? (mPageFinishActivityAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mPageFinishActivityAndroidViewViewOnClickListener).setValue(page));
      }
      // Runs with null when page is null, which removes the title's click listener.
      this.mboundView1.setOnClickListener(pageFinishActivity);
    }
  }

  // Listener Stub Implementations
  public static class OnClickListenerImpl implements android.view.View.OnClickListener {
    private VideoListFragment value;

    /**
     * Returns null for a null page, so the result can go straight to setOnClickListener as "no
     * listener".
     */
    public OnClickListenerImpl setValue(VideoListFragment value) {
      this.value = value;
      return value == null ? null : this;
    }

    @Override
    public void onClick(android.view.View arg0) {
      // Calls the page stored by the last setValue; a pass with a new page redirects clicks
      // without allocating a new listener.
      this.value.finishActivity(arg0);
    }
  }

  // dirty flags: 0x1L page, 0x4L full rebind (the view model sets no flag: no view reads it)
  private long mDirtyFlags = 0xffffffffffffffffL;
}
