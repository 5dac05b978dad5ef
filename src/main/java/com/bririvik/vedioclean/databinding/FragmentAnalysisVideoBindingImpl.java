/*
 * Implements the parse preview binding with two variables that are not observed. setPage and
 * setViewModel each set a bit and request a rebind. executeBindings then rebuilds the save-button
 * listener from the page and reads the title through a null-guarded chain from the view model. No
 * LiveData is registered, so the title is refreshed only when setViewModel or invalidateAll runs,
 * not when the view model's result changes on its own.
 */
package com.bririvik.vedioclean.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.bririvik.vedioclean.BR;
import com.bririvik.vedioclean.R;
import com.bririvik.vedioclean.data.bean.AnalysisDataResult;
import com.bririvik.vedioclean.module.home.AnalysisVideoFragment;
import com.bririvik.vedioclean.module.home.AnalysisVideoViewModel;

import adapter.ViewStateBindingAdapter;

/**
 * Binds fragment_analysis_video: the title (binding_1) shows viewModel.analysisResult.content.title, the save button
 * (binding_2) calls page.onClickSaveVideo; header and player are found by id.
 */
public class FragmentAnalysisVideoBindingImpl extends FragmentAnalysisVideoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The header and player are found by id rather than by binding tag, into slots 3 and 4;
        // slots 0 to 2 come from tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header_layout, 3);
        sViewsWithIds.put(R.id.video_view, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    // listeners
    private OnClickListenerImpl mPageOnClickSaveVideoAndroidViewViewOnClickListener;

    public FragmentAnalysisVideoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the number of slots, 0 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentAnalysisVideoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing is observed, which is why onFieldChange always returns
        // false.
        super(bindingComponent, root, 0
            , (com.welsalia.frame.view.HeaderLayout) bindings[3]
            , (com.video.player.lib.view.VideoPlayerTrackView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is in both masks of executeBindings (0x5 and 0x6), so the first pass
                // binds both the listener and the title.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.page == variableId) {
            setPage((AnalysisVideoFragment) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((AnalysisVideoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPage(@Nullable AnalysisVideoFragment Page) {
        this.mPage = Page;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.page);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable AnalysisVideoViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AnalysisVideoFragment page = mPage;
        AnalysisVideoViewModel viewModel = mViewModel;
        OnClickListenerImpl pageOnClickSaveVideoAndroidViewViewOnClickListener = null;
        AnalysisDataResult viewModelAnalysisResult = null;
        AnalysisDataResult.Content viewModelAnalysisResultContent = null;
        java.lang.String viewModelAnalysisResultContentTitle = null;

        // 0x5 is page (0x1) or the initial pass (0x4).
        if ((dirtyFlags & 0x5L) != 0) {

                // With no page, the listener stays null and the save button loses its click
                // handler.
                if (page != null) {
                    // read page::onClickSaveVideo
                    if (mPageOnClickSaveVideoAndroidViewViewOnClickListener == null) {
                        mPageOnClickSaveVideoAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    pageOnClickSaveVideoAndroidViewViewOnClickListener = mPageOnClickSaveVideoAndroidViewViewOnClickListener.setValue(page);
                }
        }
        // 0x6 is viewModel (0x2) or the initial pass (0x4).
        if ((dirtyFlags & 0x6L) != 0) {

                if (viewModel != null) {
                    // read viewModel.analysisResult
                    viewModelAnalysisResult = viewModel.getAnalysisResult();
                }
                // A null view model, result or content leaves the title null, and that null is
                // what setText receives.
                if (viewModelAnalysisResult != null) {
                    // read viewModel.analysisResult.content
                    viewModelAnalysisResultContent = viewModelAnalysisResult.getContent();
                }
                if (viewModelAnalysisResultContent != null) {
                    // read viewModel.analysisResult.content.title
                    viewModelAnalysisResultContentTitle = viewModelAnalysisResultContent.getTitle();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView1, viewModelAnalysisResultContentTitle);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            ViewStateBindingAdapter.setOnClick(this.mboundView2, pageOnClickSaveVideoAndroidViewViewOnClickListener, null);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private AnalysisVideoFragment value;
        public OnClickListenerImpl setValue(AnalysisVideoFragment value) {
            this.value = value;
            // Returning null for a null page makes the binding clear the click handler rather than
            // keep a listener with no page to call.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // It calls the page stored at the last rebind, which depends on setValue having been
            // given a non-null page.
            value.onClickSaveVideo(arg0);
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
