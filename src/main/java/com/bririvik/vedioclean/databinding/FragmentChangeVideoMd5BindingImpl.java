/*
 * Connects the change-MD5 layout to a ChangeVideoMd5Fragment. The constructor maps the views,
 * setPage marks the page bit dirty and asks for a rebind, and executeBindings later gives each of
 * the four clickable texts a listener that forwards the click to the page. The four listener
 * objects are kept in fields and re-pointed at the current page on each rebind, so rebinding does
 * not allocate new ones. mDirtyFlags is the state that setters and executeBindings share, guarded
 * by synchronizing on this.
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
import com.bririvik.vedioclean.module.common.ChangeVideoMd5Fragment;
import com.bririvik.vedioclean.module.common.ChangeVideoMd5ViewModel;

/**
 * Binds the back (slot 1), pick (slot 2), change (slot 3) and save (slot 4) buttons to the page's onBackClick,
 * pickLocalVideo, changeMd5 and saveToWorks; the player and the texts are found by id. The view model is held, no
 * view reads it.
 */
public class FragmentChangeVideoMd5BindingImpl extends FragmentChangeVideoMd5Binding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Only views with ids and no binding expressions are listed here, in slots 5 to 9; slots 0 to
    // 4 hold the root and the four clickable texts.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.video_player, 5);
    sViewsWithIds.put(R.id.tv_show_duration, 6);
    sViewsWithIds.put(R.id.tv_show_size, 7);
    sViewsWithIds.put(R.id.tv_before_md5, 8);
    sViewsWithIds.put(R.id.tv_after_md5, 9);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @NonNull
  private final android.widget.TextView mboundView1;
  @NonNull
  private final android.widget.TextView mboundView2;
  @NonNull
  private final android.widget.TextView mboundView3;
  @NonNull
  private final android.widget.TextView mboundView4;

  private OnClickListenerImpl mPageOnBackClickAndroidViewViewOnClickListener;
  private OnClickListenerImpl1 mPagePickLocalVideoAndroidViewViewOnClickListener;
  private OnClickListenerImpl2 mPageChangeMd5AndroidViewViewOnClickListener;
  private OnClickListenerImpl3 mPageSaveToWorksAndroidViewViewOnClickListener;

  public FragmentChangeVideoMd5BindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The 10 is the array size, slots 0 to 9, and it must cover every slot the static block and
    // the private constructor use; mapBindings fills the array before the cast.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private FragmentChangeVideoMd5BindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // A local field count of 0 means no observable is watched. The views follow the base
    // constructor's order, not slot order: 9, 8, 6, 7, then the player in slot 5.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[7]
        , (com.video.player.lib.view.VideoPlayerTrackView) bindings[5]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the tag the layout used for mapping, now that the view is held in a field.
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (android.widget.TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (android.widget.TextView) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (android.widget.TextView) bindings[4];
    this.mboundView4.setTag(null);
    setRootTag(root);
    // Sets the full-rebind bit 0x4, so the first executeBindings runs the listener block; with no
    // page yet, every click listener is set to null.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigns rather than ORs: 0x4 already lies within the 0x5 mask in executeBindings, so
      // earlier bits add no work.
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any nonzero bit means executeBindings still has work; there are no included layouts to
      // ask.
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
      setPage((ChangeVideoMd5Fragment) variable);
    }
    else if (BR.viewModel == variableId) {
      setViewModel((ChangeVideoMd5ViewModel) variable);
    }
    else {
      // False tells the caller that this layout has no such variable.
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setPage(@Nullable ChangeVideoMd5Fragment Page) {
    this.mPage = Page;
    synchronized(this) {
      // Bit 0x1 is caught by the 0x5 mask; requestRebind schedules the pass instead of running it
      // here.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.page);
    super.requestRebind();
  }

  @Override
  public void setViewModel(@Nullable ChangeVideoMd5ViewModel ViewModel) {
    // No dirty bit and no notify, so setting the view model never triggers a rebind.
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
      // Copy and clear under the lock: a setter that runs during binding sets a fresh bit and gets
      // another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ChangeVideoMd5Fragment page = mPage;
    android.view.View.OnClickListener pageOnBackClick = null;
    android.view.View.OnClickListener pagePickLocalVideo = null;
    android.view.View.OnClickListener pageChangeMd5 = null;
    android.view.View.OnClickListener pageSaveToWorks = null;

    // 0x5 is the page bit 0x1 plus the full bit 0x4. For example, after the constructor the flags
    // are 0x4, so 0x4 & 0x5 is nonzero and the block runs.
    if ((dirtyFlags & 0x5L) != 0) {
      if (page != null) {
        // Creates the listener on first use, then rebinds it to the current page; setValue returns
        // the listener itself because page is non-null here.
        pageOnBackClick = (((mPageOnBackClickAndroidViewViewOnClickListener == null) ? (mPageOnBackClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mPageOnBackClickAndroidViewViewOnClickListener).setValue(page));
        pagePickLocalVideo = (((mPagePickLocalVideoAndroidViewViewOnClickListener == null) ? (mPagePickLocalVideoAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mPagePickLocalVideoAndroidViewViewOnClickListener).setValue(page));
        pageChangeMd5 = (((mPageChangeMd5AndroidViewViewOnClickListener == null) ? (mPageChangeMd5AndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mPageChangeMd5AndroidViewViewOnClickListener).setValue(page));
        pageSaveToWorks = (((mPageSaveToWorksAndroidViewViewOnClickListener == null) ? (mPageSaveToWorksAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mPageSaveToWorksAndroidViewViewOnClickListener).setValue(page));
      }
      // Runs even when page is null, so clearing the page removes the old listeners instead of
      // leaving them pointed at a stale fragment.
      this.mboundView1.setOnClickListener(pageOnBackClick);
      this.mboundView2.setOnClickListener(pagePickLocalVideo);
      this.mboundView3.setOnClickListener(pageChangeMd5);
      this.mboundView4.setOnClickListener(pageSaveToWorks);
    }
  }

  // Listener Stub Implementations
  public static class OnClickListenerImpl implements android.view.View.OnClickListener {
    private ChangeVideoMd5Fragment value;

    /**
     * Returns null for a null page so that no listener gets installed. This caller has already
     * checked for null, so it always gets the listener back.
     */
    public OnClickListenerImpl setValue(ChangeVideoMd5Fragment value) {
      this.value = value;
      return value == null ? null : this;
    }

    @Override
    public void onClick(android.view.View arg0) {
      // value is non-null here, because the listener is only installed after setValue got a page.
      this.value.onBackClick(arg0);
    }
  }

  public static class OnClickListenerImpl1 implements android.view.View.OnClickListener {
    private ChangeVideoMd5Fragment value;

    public OnClickListenerImpl1 setValue(ChangeVideoMd5Fragment value) {
      this.value = value;
      return value == null ? null : this;
    }

    @Override
    public void onClick(android.view.View arg0) {
      // Same pattern as the back listener, forwarding to pickLocalVideo.
      this.value.pickLocalVideo(arg0);
    }
  }

  public static class OnClickListenerImpl2 implements android.view.View.OnClickListener {
    private ChangeVideoMd5Fragment value;

    public OnClickListenerImpl2 setValue(ChangeVideoMd5Fragment value) {
      this.value = value;
      return value == null ? null : this;
    }

    @Override
    public void onClick(android.view.View arg0) {
      // Forwards to changeMd5 on the page last given to setValue.
      this.value.changeMd5(arg0);
    }
  }

  public static class OnClickListenerImpl3 implements android.view.View.OnClickListener {
    private ChangeVideoMd5Fragment value;

    public OnClickListenerImpl3 setValue(ChangeVideoMd5Fragment value) {
      this.value = value;
      return value == null ? null : this;
    }

    @Override
    public void onClick(android.view.View arg0) {
      // Forwards to saveToWorks on the page last given to setValue.
      this.value.saveToWorks(arg0);
    }
  }

  // dirty flags: 0x1L page, 0x4L full rebind (the view model sets no flag: no view reads it)
  private long mDirtyFlags = 0xffffffffffffffffL;
}
