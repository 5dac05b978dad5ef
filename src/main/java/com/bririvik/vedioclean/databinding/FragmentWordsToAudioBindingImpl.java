/*
 * Concrete binding for fragment_words_to_audio that maps 16 slots and passes fourteen of the views
 * to the base constructor. It clears the tags of the tagged views and then schedules a first pass.
 * setPage marks bit 0x1 and requests a rebind. executeBindings snapshots and clears the flags
 * under the lock. On bit 0x1 or 0x4 it points two reused listeners at the page and installs them
 * on llBtnGenerate and mboundView1. The view model is stored without any scheduling.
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
import com.bririvik.vedioclean.module.common.WordsToAudioFragment;
import com.bririvik.vedioclean.module.common.WordsToAudioViewModel;

/**
 * The words-to-audio page: maps its 16 views and wires the header's back view to page.onBackClick and the generate
 * button to page.onGenerateClick. The view model is held but no view reads it.
 */
public class FragmentWordsToAudioBindingImpl extends FragmentWordsToAudioBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slots 0 to 2 are the root and the two views with click expressions (tags); the rest are found by id.
    sViewsWithIds = new SparseIntArray();
    // Slots 3 to 15 take the thirteen views found by id, so together with slots 0 to 2 the array
    // needs 16 entries.
    sViewsWithIds.put(R.id.et_word_to_audio, 3);
    sViewsWithIds.put(R.id.tv_words_size, 4);
    sViewsWithIds.put(R.id.tv_btn_paste, 5);
    sViewsWithIds.put(R.id.tv_clear, 6);
    sViewsWithIds.put(R.id.tv_informant_name, 7);
    sViewsWithIds.put(R.id.recycle_view, 8);
    sViewsWithIds.put(R.id.speedSeek, 9);
    sViewsWithIds.put(R.id.textViewSpeed, 10);
    sViewsWithIds.put(R.id.volumeSeek, 11);
    sViewsWithIds.put(R.id.textViewVolume, 12);
    sViewsWithIds.put(R.id.ll_listen_voice, 13);
    sViewsWithIds.put(R.id.tv_listen_voice, 14);
    sViewsWithIds.put(R.id.tv_btn_generate, 15);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @NonNull
  private final android.widget.TextView mboundView1;
  // listeners
  private OnClickListenerImpl mPageOnBackClickAndroidViewViewOnClickListener;
  private OnClickListenerImpl1 mPageOnGenerateClickAndroidViewViewOnClickListener;

  public FragmentWordsToAudioBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 16 slots: the highest index, 15, plus one.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }

  private FragmentWordsToAudioBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // No observed fields; the fourteen views are handed over in the base constructor's parameter
    // order, not in slot order, so reordering either list assigns the wrong views or fails a cast.
    super(bindingComponent, root, 0
        , (android.widget.EditText) bindings[3]
        , (android.widget.LinearLayout) bindings[2]
        , (android.widget.LinearLayout) bindings[13]
        , (androidx.recyclerview.widget.RecyclerView) bindings[8]
        , (android.widget.SeekBar) bindings[9]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[15]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[4]
        , (android.widget.SeekBar) bindings[11]
        );
    // llBtnGenerate is one of the tagged views, so its mapping tag is cleared like those of the
    // root and mboundView1.
    this.llBtnGenerate.setTag(null);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.TextView) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    // A first pass runs even without a page, installing null listeners.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Only the full-rebind bit stays pending; any page bit set earlier is covered by it, since
      // both trigger the same work.
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // True until executeBindings has run at least once, because the field starts with every bit
      // set.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 12 is page, 16 is viewModel
    if (BR.page == variableId) {
      setPage((WordsToAudioFragment) variable);
    }
    else if (BR.viewModel == variableId) {
      setViewModel((WordsToAudioViewModel) variable);
    }
    else {
      // Any other id changes nothing and reports false.
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setPage(@Nullable WordsToAudioFragment Page) {
    // Stored before the flag is raised so the scheduled pass reads this page.
    this.mPage = Page;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.page);
    // notifyPropertyChanged reports the page change to callbacks on this binding; requestRebind
    // then schedules executeBindings.
    super.requestRebind();
  }

  @Override
  public void setViewModel(@Nullable WordsToAudioViewModel ViewModel) {
    // No dirty bit and no rebind, so changing only the view model never triggers executeBindings.
    this.mViewModel = ViewModel;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is observed, so field changes never request a rebind.
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Flags are read and cleared in one locked step, so a setPage during the pass raises a fresh
      // bit for the next pass.
      mDirtyFlags = 0;
    }
    WordsToAudioFragment page = mPage;
    android.view.View.OnClickListener pageOnBackClickAndroidViewViewOnClickListener = null;
    android.view.View.OnClickListener pageOnGenerateClickAndroidViewViewOnClickListener = null;

    // Mask 0x5 covers bit 0x1 (page) and bit 0x4 (full rebind); for example after setPage, 0x1 &
    // 0x5 = 0x1 and the listeners are rebuilt.
    if ((dirtyFlags & 0x5L) != 0) {
        // With a null page both listener locals stay null.
        if (page != null) {
          // read page::onBackClick
          pageOnBackClickAndroidViewViewOnClickListener = (((mPageOnBackClickAndroidViewViewOnClickListener == null)
              ? (mPageOnBackClickAndroidViewViewOnClickListener = new OnClickListenerImpl())
              : mPageOnBackClickAndroidViewViewOnClickListener).setValue(page));
          // read page::onGenerateClick
          pageOnGenerateClickAndroidViewViewOnClickListener = (((mPageOnGenerateClickAndroidViewViewOnClickListener == null)
              ? (mPageOnGenerateClickAndroidViewViewOnClickListener = new OnClickListenerImpl1())
              : mPageOnGenerateClickAndroidViewViewOnClickListener).setValue(page));
        }
    }
    // batch finished
    if ((dirtyFlags & 0x5L) != 0) {
      // Installed even when null, which removes any listener left from an earlier page.
      this.llBtnGenerate.setOnClickListener(pageOnGenerateClickAndroidViewViewOnClickListener);
      this.mboundView1.setOnClickListener(pageOnBackClickAndroidViewViewOnClickListener);
    }
  }
  // Listener Stub Implementations
  public static class OnClickListenerImpl implements android.view.View.OnClickListener {
    private WordsToAudioFragment value;

    public OnClickListenerImpl setValue(WordsToAudioFragment value) {
      this.value = value;
      // A null page yields null instead of a listener that would throw NullPointerException on
      // click.
      return value == null ? null : this;
    }

    @Override
    public void onClick(android.view.View arg0) {
      // value is never null here, because setValue returns null for a null page and so this
      // listener is never installed holding one.
      this.value.onBackClick(arg0);
    }
  }

  public static class OnClickListenerImpl1 implements android.view.View.OnClickListener {
    private WordsToAudioFragment value;

    public OnClickListenerImpl1 setValue(WordsToAudioFragment value) {
      this.value = value;
      return value == null ? null : this;
    }

    @Override
    public void onClick(android.view.View arg0) {
      // The clicked view is passed through to the page unchanged.
      this.value.onGenerateClick(arg0);
    }
  }
  // dirty flags: 0x1L page, 0x2L viewModel, 0x4L full rebind
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
