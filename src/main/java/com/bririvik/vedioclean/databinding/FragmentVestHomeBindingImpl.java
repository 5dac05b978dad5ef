/*
 * Turns a page object into click handlers for the six feature cards of the home layout, and hands
 * the link field, the paste and analysis buttons and the grid to the base binding. The public
 * constructor runs mapBindings over the inflated tree. The private constructor casts the resulting
 * slots, clears their tags and calls invalidateAll, which queues the first pass. setPage or
 * setVariable marks the page bit and requests a rebind; executeBindings then takes and clears the
 * dirty bits under the lock and points six reusable listener objects at the page, one per card.
 * The view model is stored but never marks a bit, so setting it alone triggers no pass.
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
import com.bririvik.vedioclean.module.home.VestHomeFragment;
import com.bririvik.vedioclean.module.home.VestHomeViewModel;

import adapter.ViewStateBindingAdapter;

/**
 * Binds fragment_vest_home: the six feature cards (tags binding_1 to binding_6) call the page's handlers; the link
 * field, the two buttons and the grid are found by id and left to the page.
 */
public class FragmentVestHomeBindingImpl extends FragmentVestHomeBinding {

    /**
     * No included layouts are bound here, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array. Slots 7 to 10 are found by id, after root
        // slot 0 and the six cards in slots 1 to 6, which is why mapBindings is asked for 11
        // slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.et_video_url, 7);
        sViewsWithIds.put(R.id.btn_paste, 8);
        sViewsWithIds.put(R.id.btn_analysis, 9);
        sViewsWithIds.put(R.id.recycler_view, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Slots 1 to 6 in order; in executeBindings each of these TextViews gets exactly one of the
     * page's six handlers, from onSignRewardClick on slot 1 to onStoragePermissionClick on slot 6.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    // listeners
    private OnClickListenerImpl mPageOnSignRewardClickAndroidViewViewOnClickListener;
    /**
     * Each listener field here and above is created on the first pass that has a non-null page and
     * then kept, so later rebinds only change the page it calls instead of allocating a new
     * object.
     */
    private OnClickListenerImpl1 mPageOnVideoToAudioClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mPageOnWordsToAudioClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mPageOnNetPhotoClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl4 mPageOnChangeMd5ClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl5 mPageOnStoragePermissionClickAndroidViewViewOnClickListener;

    public FragmentVestHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the slot count: the root, six tagged cards and the four views listed in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    /**
     * The super call receives the id-mapped views in the order the base constructor declares them:
     * analysis button (slot 9), paste button (8), link field (7), grid (10). The 0 means no
     * observable fields are tracked, which matches onFieldChange always returning false.
     */
    private FragmentVestHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.EditText) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each view's tag held the marker that mapBindings used to locate it; it is cleared once
        // the view has been captured in a field.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        // Stores this binding on the root view so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This overwrites the bits rather than OR-ing them. 0x4 alone is the full-rebind
                // bit, and the 0x5 test in executeBindings accepts it, so the first pass sets all
                // six cards even before a page exists, with null listeners.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including the all-ones start value the field holds until
            // invalidateAll replaces it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.page == variableId) {
            setPage((VestHomeFragment) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((VestHomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPage(@Nullable VestHomeFragment Page) {
        this.mPage = Page;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.page);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable VestHomeViewModel ViewModel) {
        // The layout reads nothing from the view model.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The bits are copied and reset under the same lock the setters use. A setPage that
        // arrives during this pass therefore sets a fresh bit and gets its own pass instead of
        // being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local, so all six listeners are built from the same page even if mPage
        // changes during the pass.
        VestHomeFragment page = mPage;
        // The listeners start as null; if page is null they stay null and the cards are given no
        // handlers.
        OnClickListenerImpl pageOnSignRewardClickAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 pageOnVideoToAudioClickAndroidViewViewOnClickListener = null;
        OnClickListenerImpl2 pageOnWordsToAudioClickAndroidViewViewOnClickListener = null;
        OnClickListenerImpl3 pageOnNetPhotoClickAndroidViewViewOnClickListener = null;
        OnClickListenerImpl4 pageOnChangeMd5ClickAndroidViewViewOnClickListener = null;
        OnClickListenerImpl5 pageOnStoragePermissionClickAndroidViewViewOnClickListener = null;

        // 0x5 is page (0x1) or the initial pass (0x4).
        if ((dirtyFlags & 0x5L) != 0) {

                if (page != null) {
                    // read page::onSignRewardClick
                    if (mPageOnSignRewardClickAndroidViewViewOnClickListener == null) {
                        mPageOnSignRewardClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    // setValue points the shared listener at page and returns it. It returns null
                    // only for a null page, which cannot reach this branch.
                    pageOnSignRewardClickAndroidViewViewOnClickListener = mPageOnSignRewardClickAndroidViewViewOnClickListener.setValue(page);
                    // read page::onVideoToAudioClick
                    if (mPageOnVideoToAudioClickAndroidViewViewOnClickListener == null) {
                        mPageOnVideoToAudioClickAndroidViewViewOnClickListener = new OnClickListenerImpl1();
                    }
                    pageOnVideoToAudioClickAndroidViewViewOnClickListener = mPageOnVideoToAudioClickAndroidViewViewOnClickListener.setValue(page);
                    // read page::onWordsToAudioClick
                    if (mPageOnWordsToAudioClickAndroidViewViewOnClickListener == null) {
                        mPageOnWordsToAudioClickAndroidViewViewOnClickListener = new OnClickListenerImpl2();
                    }
                    pageOnWordsToAudioClickAndroidViewViewOnClickListener = mPageOnWordsToAudioClickAndroidViewViewOnClickListener.setValue(page);
                    // read page::onNetPhotoClick
                    if (mPageOnNetPhotoClickAndroidViewViewOnClickListener == null) {
                        mPageOnNetPhotoClickAndroidViewViewOnClickListener = new OnClickListenerImpl3();
                    }
                    pageOnNetPhotoClickAndroidViewViewOnClickListener = mPageOnNetPhotoClickAndroidViewViewOnClickListener.setValue(page);
                    // read page::onChangeMd5Click
                    if (mPageOnChangeMd5ClickAndroidViewViewOnClickListener == null) {
                        mPageOnChangeMd5ClickAndroidViewViewOnClickListener = new OnClickListenerImpl4();
                    }
                    pageOnChangeMd5ClickAndroidViewViewOnClickListener = mPageOnChangeMd5ClickAndroidViewViewOnClickListener.setValue(page);
                    // read page::onStoragePermissionClick
                    if (mPageOnStoragePermissionClickAndroidViewViewOnClickListener == null) {
                        mPageOnStoragePermissionClickAndroidViewViewOnClickListener = new OnClickListenerImpl5();
                    }
                    pageOnStoragePermissionClickAndroidViewViewOnClickListener = mPageOnStoragePermissionClickAndroidViewViewOnClickListener.setValue(page);
                }
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {

            // Runs only after all six listeners are ready. Each card is passed its listener, with
            // null as the third argument to ViewStateBindingAdapter.setOnClick.
            ViewStateBindingAdapter.setOnClick(this.mboundView1, pageOnSignRewardClickAndroidViewViewOnClickListener, null);
            ViewStateBindingAdapter.setOnClick(this.mboundView2, pageOnVideoToAudioClickAndroidViewViewOnClickListener, null);
            ViewStateBindingAdapter.setOnClick(this.mboundView3, pageOnWordsToAudioClickAndroidViewViewOnClickListener, null);
            ViewStateBindingAdapter.setOnClick(this.mboundView4, pageOnNetPhotoClickAndroidViewViewOnClickListener, null);
            ViewStateBindingAdapter.setOnClick(this.mboundView5, pageOnChangeMd5ClickAndroidViewViewOnClickListener, null);
            ViewStateBindingAdapter.setOnClick(this.mboundView6, pageOnStoragePermissionClickAndroidViewViewOnClickListener, null);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private VestHomeFragment value;
        /**
         * Returns null for a null page, so the result can be handed straight to the view as "no
         * listener".
         */
        public OnClickListenerImpl setValue(VestHomeFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Calls whichever page the last setValue stored, so a rebind with a new page redirects
            // clicks without allocating a new listener.
            value.onSignRewardClick(arg0);
        }
    }
    /**
     * Same pattern as OnClickListenerImpl. There is one class per handler so that each card's
     * listener is cached and repointed on its own.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private VestHomeFragment value;
        public OnClickListenerImpl1 setValue(VestHomeFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the page stored by the last setValue.
            value.onVideoToAudioClick(arg0);
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private VestHomeFragment value;
        public OnClickListenerImpl2 setValue(VestHomeFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.onWordsToAudioClick(arg0);
        }
    }
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private VestHomeFragment value;
        public OnClickListenerImpl3 setValue(VestHomeFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.onNetPhotoClick(arg0);
        }
    }
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        private VestHomeFragment value;
        public OnClickListenerImpl4 setValue(VestHomeFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.onChangeMd5Click(arg0);
        }
    }
    public static class OnClickListenerImpl5 implements android.view.View.OnClickListener{
        private VestHomeFragment value;
        public OnClickListenerImpl5 setValue(VestHomeFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.onStoragePermissionClick(arg0);
        }
    }
    // dirty flags
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): page
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
