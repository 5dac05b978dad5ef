/*
 * Ties the net photo watermark layout to its page and view model. The view model's analysisData
 * LiveData is registered as local field 0, so a new value makes onFieldChange set bit 0x1 and
 * request a rebind, which re-reads the title chain and writes it into one text view. Clicks go
 * through four id-tagged stubs that look up the current page when clicked, so they are installed
 * only on a full rebind. Setters and LiveData updates share mDirtyFlags under the object lock, and
 * executeBindings reads and clears it.
 */
package com.bririvik.vedioclean.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;

import adapter.ViewStateBindingAdapter;
import callback.OnClickListener;
import com.bririvik.vedioclean.BR;
import com.bririvik.vedioclean.R;
import com.bririvik.vedioclean.data.bean.AnalysisDataResult;

/**
 * Binds clear, parse, copy-title and save to the page and the title line to the view model's parse result.
 * Dirty bits: 0x1 analysisData value, 0x2 page, 0x4 view model, 0x8 full rebind.
 */
public class FragmentNetPhotoWaterMarkBindingImpl extends FragmentNetPhotoWaterMarkBinding implements OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 6 to 9 are the header, back icon, edit field and banner, which are views with ids
        // and no expressions; the back icon gets no click binding here.
        sViewsWithIds.put(R.id.header_layout, 6);
        sViewsWithIds.put(R.id.ic_left_back, 7);
        sViewsWithIds.put(R.id.edit_content, 8);
        sViewsWithIds.put(R.id.banner, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    // callbacks
    @NonNull
    private final android.view.View.OnClickListener mCallback1;
    @NonNull
    private final android.view.View.OnClickListener mCallback2;
    @NonNull
    private final android.view.View.OnClickListener mCallback3;
    @NonNull
    private final android.view.View.OnClickListener mCallback4;

    public FragmentNetPhotoWaterMarkBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 slots, 0 to 9, covering every index read below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentNetPhotoWaterMarkBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: slot 0 holds the analysisData LiveData registration.
        super(bindingComponent, root, 1
            , (com.youth.banner.Banner) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.widget.EditText) bindings[8]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.ImageView) bindings[7]
            );
        // btnAnalysis, in slot 2, carries the parse click, so its mapping tag is cleared like
        // those of the other bound views.
        this.btnAnalysis.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // Ids 1 to 4 stand for clear, parse, copy and save, and must match the switch in
        // _internalCallbackOnClick.
        mCallback1 = new OnClickListener(this, 1);
        mCallback2 = new OnClickListener(this, 2);
        mCallback3 = new OnClickListener(this, 3);
        mCallback4 = new OnClickListener(this, 4);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 lies within the 0xd mask, so the first pass both installs the listeners and
                // reads the title.
                mDirtyFlags = 0x8L;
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
            setPage((com.bririvik.vedioclean.module.works.NetPhotoWaterMarkFragment) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.bririvik.vedioclean.module.works.NetPhotoWaterMarkViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPage(@Nullable com.bririvik.vedioclean.module.works.NetPhotoWaterMarkFragment Page) {
        this.mPage = Page;
        synchronized(this) {
            // Bit 0x2 is in neither the 0xd nor the 0x8 check, so a new page causes a pass with no
            // view work; clicks pick up the new page when they happen.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.page);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.bririvik.vedioclean.module.works.NetPhotoWaterMarkViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 is in 0xd: a new view model means fetching its LiveData again,
            // re-registering it and re-reading the title.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // 0 is the only local field id; the cast matches what
                // updateLiveDataRegistration(0, ...) registered.
                return onChangeViewModelAnalysisData((MutableLiveData<AnalysisDataResult>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelAnalysisData(MutableLiveData<AnalysisDataResult> ViewModelAnalysisData, int fieldId) {
        // Only fieldId 0 sets the value bit; returning true asks the base class to schedule a
        // rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copy and clear under the lock, so a LiveData change that arrives mid-pass sets a
            // fresh bit for the next pass.
            mDirtyFlags = 0;
        }
        com.bririvik.vedioclean.module.works.NetPhotoWaterMarkViewModel viewModel = mViewModel;
        MutableLiveData<AnalysisDataResult> viewModelAnalysisData = null;
        AnalysisDataResult viewModelAnalysisDataGetValue = null;
        AnalysisDataResult.Content viewModelAnalysisDataContent = null;
        java.lang.String viewModelAnalysisDataContentTitle = null;

        // 0xd is 0x1, 0x4 and 0x8 together. For example, a value change sets 0x1, and 0x1 & 0xd is
        // 1, so the title is re-read; a page change sets 0x2, and 0x2 & 0xd is 0, so the title is
        // skipped.
        if ((dirtyFlags & 0xdL) != 0) {
                if (viewModel != null) {
                    // read viewModel.analysisData
                    viewModelAnalysisData = viewModel.getAnalysisData();
                }
                // Runs even with null, so the LiveData of a replaced or removed view model is
                // unregistered from slot 0 and the new one is observed.
                updateLiveDataRegistration(0, viewModelAnalysisData);

                if (viewModelAnalysisData != null) {
                    // read viewModel.analysisData.getValue()
                    viewModelAnalysisDataGetValue = viewModelAnalysisData.getValue();
                }
                // Each step runs only if the previous one gave a non-null result, so a missing
                // link anywhere leaves the title null.
                if (viewModelAnalysisDataGetValue != null) {
                    // read viewModel.analysisData.getValue().content
                    viewModelAnalysisDataContent = viewModelAnalysisDataGetValue.getContent();
                }
                if (viewModelAnalysisDataContent != null) {
                    // read viewModel.analysisData.getValue().content.title
                    viewModelAnalysisDataContentTitle = viewModelAnalysisDataContent.getTitle();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x8L) != 0) {
            ViewStateBindingAdapter.setOnClick(this.mboundView1, mCallback1, null);
            // The parse button gets stub 2; like all four, it is installed only on the full
            // rebind.
            ViewStateBindingAdapter.setOnClick(this.btnAnalysis, mCallback2, null);
            ViewStateBindingAdapter.setOnClick(this.mboundView4, mCallback3, null);
            ViewStateBindingAdapter.setOnClick(this.mboundView5, mCallback4, null);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // A null title clears the text, for example before any parse result arrives.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelAnalysisDataContentTitle);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Read once for all four ids; any click before a page is set is ignored.
        com.bririvik.vedioclean.module.works.NetPhotoWaterMarkFragment page = mPage;
        if (page == null) {
            return;
        }
        switch(sourceId) {
            case 1:
                page.onClearClick(callbackArg_0);
                break;
            case 2:
                page.onParseClick(callbackArg_0);
                break;
            case 3:
                page.onCopyClick(callbackArg_0);
                break;
            case 4:
                page.onSaveClick(callbackArg_0);
                break;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
