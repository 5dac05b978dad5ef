/*
 * Concrete binding for fragment_video_to_audio that turns the page variable into three click
 * listeners. The constructor maps seven views into slots and then calls invalidateAll to schedule
 * a first pass. In those slots the root is 0, the three tagged buttons are 1 to 3, and the player,
 * duration and size views are found by id at 4 to 6. setPage sets dirty bit 0x1 and requests a
 * rebind. executeBindings later takes and clears the flags under the instance lock and reattaches
 * the listeners when bit 0x1 or 0x4 is set. The listener objects are created once and reused, each
 * forwarding to the page stored in it.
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
import com.bririvik.vedioclean.module.common.VideoToAudioFragment;
import com.bririvik.vedioclean.module.common.VideoToAudioViewModel;

/**
 * Binds the back (slot 1), pick (slot 2) and extract (slot 3) buttons to the page's onBackClick, pickLocalVideo and
 * extractAudio; the player and the two texts are found by id. The view model is held, no view reads it.
 */
public class FragmentVideoToAudioBindingImpl extends FragmentVideoToAudioBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Views with no expression are found by id and placed after the tagged slots 0 to 3.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.video_player, 4);
    sViewsWithIds.put(R.id.tv_show_duration, 5);
    sViewsWithIds.put(R.id.tv_show_size, 6);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @NonNull
  private final android.widget.TextView mboundView1;
  @NonNull
  private final android.widget.TextView mboundView2;
  @NonNull
  private final android.widget.TextView mboundView3;

  private OnClickListenerImpl mPageOnBackClickAndroidViewViewOnClickListener;
  private OnClickListenerImpl1 mPagePickLocalVideoAndroidViewViewOnClickListener;
  private OnClickListenerImpl2 mPageExtractAudio2AndroidViewViewOnClickListener;

  public FragmentVideoToAudioBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings fills an array of 7 slots: the highest slot, 6, plus one.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private FragmentVideoToAudioBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // No observed fields; slots 5, 6 and 4 become tvShowDuration, tvShowSize and videoPlayer in
    // the base constructor.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (com.video.player.lib.view.VideoPlayerTrackView) bindings[4]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // The tags used only to find these views are cleared once the views are mapped.
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (android.widget.TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (android.widget.TextView) bindings[3];
    this.mboundView3.setTag(null);
    // Records this binding on the root view so a later bind of the same view can find it.
    setRootTag(root);
    // Forces a first pass so the listeners get set even if setPage is never called; with a null
    // page all three are null.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Replaces any pending bits with only the full-rebind bit 0x4, which executeBindings handles
      // like a page change.
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Nonzero flags mean a pass is still pending; the field starts at all ones, so this is true
      // until the first executeBindings.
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
      setPage((VideoToAudioFragment) variable);
    }
    else if (BR.viewModel == variableId) {
      setViewModel((VideoToAudioViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setPage(@Nullable VideoToAudioFragment Page) {
    // The field is written before the flag is raised, so the pass that sees the flag reads the new
    // page.
    this.mPage = Page;
    synchronized(this) {
      // ORed in under the lock so that a concurrent snapshot in executeBindings cannot lose this
      // bit.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.page);
    super.requestRebind();
  }

  @Override
  public void setViewModel(@Nullable VideoToAudioViewModel ViewModel) {
    // setVariable still reports true for this id, but only the field changes and nothing is
    // scheduled.
    this.mViewModel = ViewModel;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are tracked, so no change is ever reported.
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Snapshot and clear happen together under the lock; bits set afterwards start a new pass
      // instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    VideoToAudioFragment page = mPage;
    android.view.View.OnClickListener pageOnBackClick = null;
    android.view.View.OnClickListener pagePickLocalVideo = null;
    android.view.View.OnClickListener pageExtractAudio2 = null;

    // 0x5 is 0x1 | 0x4, a page change or a full rebind; for example after invalidateAll, 0x4 & 0x5
    // = 0x4, so the listeners are set.
    if ((dirtyFlags & 0x5L) != 0) {
      if (page != null) {
        // Each listener is created on first use and then repointed at the current page, so later
        // passes allocate nothing.
        pageOnBackClick = (((mPageOnBackClickAndroidViewViewOnClickListener == null) ? (mPageOnBackClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mPageOnBackClickAndroidViewViewOnClickListener).setValue(page));
        pagePickLocalVideo = (((mPagePickLocalVideoAndroidViewViewOnClickListener == null) ? (mPagePickLocalVideoAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mPagePickLocalVideoAndroidViewViewOnClickListener).setValue(page));
        pageExtractAudio2 = (((mPageExtractAudio2AndroidViewViewOnClickListener == null) ? (mPageExtractAudio2AndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mPageExtractAudio2AndroidViewViewOnClickListener).setValue(page));
      }
      // Runs even when page is null, removing any listener left from an earlier page.
      this.mboundView1.setOnClickListener(pageOnBackClick);
      this.mboundView2.setOnClickListener(pagePickLocalVideo);
      this.mboundView3.setOnClickListener(pageExtractAudio2);
    }
  }

  // Listener Stub Implementations
  public static class OnClickListenerImpl implements android.view.View.OnClickListener {
    private VideoToAudioFragment value;

    public OnClickListenerImpl setValue(VideoToAudioFragment value) {
      this.value = value;
      // A null page gives null, so the caller installs no listener rather than one that would
      // throw on click.
      return value == null ? null : this;
    }

    @Override
    public void onClick(android.view.View arg0) {
      // value is non-null whenever this listener is installed, because setValue returns null
      // otherwise.
      this.value.onBackClick(arg0);
    }
  }

  public static class OnClickListenerImpl1 implements android.view.View.OnClickListener {
    private VideoToAudioFragment value;

    public OnClickListenerImpl1 setValue(VideoToAudioFragment value) {
      this.value = value;
      return value == null ? null : this;
    }

    @Override
    public void onClick(android.view.View arg0) {
      this.value.pickLocalVideo(arg0);
    }
  }

  public static class OnClickListenerImpl2 implements android.view.View.OnClickListener {
    private VideoToAudioFragment value;

    public OnClickListenerImpl2 setValue(VideoToAudioFragment value) {
      this.value = value;
      return value == null ? null : this;
    }

    @Override
    public void onClick(android.view.View arg0) {
      this.value.extractAudio(arg0);
    }
  }

  // dirty flags: 0x1L page, 0x4L full rebind (the view model sets no flag: no view reads it)
  private long mDirtyFlags = 0xffffffffffffffffL;
}
