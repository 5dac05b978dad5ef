/*
 * Wires the about page's back button to the page and keeps the version line in step with the view
 * model's versionInfo LiveData. Setting the page or the view model records a dirty bit and
 * requests a rebind; a LiveData change comes back through onFieldChange as bit 0x1.
 * executeBindings takes and clears the bits under the lock. When the view model, the value or a
 * full rebind is pending, it re-reads the LiveData, registers it in slot 0 and writes the text.
 * Clicks go through one callback with source id 1, which looks up the page only when the click
 * happens.
 */
package com.bririvik.vedioclean.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;

import adapter.ViewStateBindingAdapter;
import callback.OnClickListener;
import com.bririvik.vedioclean.BR;
import com.welsalia.common.data.bean.AppVersion;

/**
 * Binds the back button to the page and the version line to the view model's version info.
 * Dirty bits: 0x1 versionInfo value, 0x2 page, 0x4 view model, 0x8 full rebind.
 */
public class FragmentAboutUsBindingImpl extends FragmentAboutUsBinding implements OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // There is no id map; the back button and the version text are found by their layout tags.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    // callbacks
    @NonNull
    private final android.view.View.OnClickListener mCallback1;

    public FragmentAboutUsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 the root, 1 the back button, 2 the version text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentAboutUsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field, slot 0, which holds the versionInfo LiveData.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        // Each mapped view's tag is cleared so that binding tags don't stay on the views.
        this.tvVersion.setTag(null);
        setRootTag(root);
        // Source id 1 is the only id that _internalCallbackOnClick handles.
        mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x8 is set, but the text mask 0xd includes it, so a full rebind also
                // refreshes the version line.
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
            setPage((com.bririvik.vedioclean.module.mine.AboutUsFragment) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.bririvik.vedioclean.module.mine.MineViewModel) variable);
        }
        else {
            variableSet = false;
        }
            // Returns false for any id other than BR.page or BR.viewModel, so the caller can tell
            // that the variable does not belong to this layout.
            return variableSet;
    }

    @Override
    public void setPage(@Nullable com.bririvik.vedioclean.module.mine.AboutUsFragment Page) {
        this.mPage = Page;
        synchronized(this) {
            // Bit 0x2 is outside both masks in executeBindings, so a new page changes no view.
            // Clicks still reach it because the callback reads mPage at click time.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.page);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.bririvik.vedioclean.module.mine.MineViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 is in mask 0xd, so a new view model makes the next pass re-read versionInfo.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the slot that executeBindings registers for versionInfo.
                return onChangeViewModelVersionInfo((androidx.lifecycle.MutableLiveData<com.welsalia.common.data.bean.AppVersion>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelVersionInfo(androidx.lifecycle.MutableLiveData<com.welsalia.common.data.bean.AppVersion> ViewModelVersionInfo, int fieldId) {
        // Only fieldId 0 marks the value dirty and returns true; any other id is ignored and
        // causes no rebind.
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
            // Takes and clears the flags under the lock; a change that arrives during the pass
            // sets new bits, and a later pass handles them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The field is read once into a local, so the whole pass uses one view model.
        com.bririvik.vedioclean.module.mine.MineViewModel viewModel = mViewModel;
        LiveData<AppVersion> viewModelVersionInfo = null;
        AppVersion viewModelVersionInfoGetValue = null;
        java.lang.String versionText = null;

        // 0xd is 0x1 | 0x4 | 0x8. For example, after only setPage the flags are 0x2, 0x2 & 0xd is
        // 0, and the text is left as it is.
        if ((dirtyFlags & 0xdL) != 0) {
                if (viewModel != null) {
                    // read viewModel.versionInfo
                    viewModelVersionInfo = viewModel.getVersionInfo();
                }
                // Called even when the view model is null, so any earlier LiveData stops being
                // observed and slot 0 tracks only the current one.
                updateLiveDataRegistration(0, viewModelVersionInfo);

                // A null LiveData or a null value leaves versionText empty. A value with hasUpdate
                // false and versionName 1.2 gives 已是最新版本 v1.2.
                if (viewModelVersionInfo != null) {
                    // read viewModel.versionInfo.getValue()
                    viewModelVersionInfoGetValue = viewModelVersionInfo.getValue();
                }
                // read versionInfo == null ? "" : (versionInfo.hasUpdate ? "发现新版本 v" : "已是最新版本 v") + versionInfo.versionName
                versionText = (viewModelVersionInfoGetValue == null) ? ("") : (((viewModelVersionInfoGetValue.getHasUpdate()) ? ("发现新版本 v") : ("已是最新版本 v")) + (viewModelVersionInfoGetValue.getVersionName()));
        }
        // batch finished
        if ((dirtyFlags & 0x8L) != 0) {
            // The click listener is set only on a full rebind, because it depends on no variable.
            ViewStateBindingAdapter.setOnClick(this.mboundView1, mCallback1, null);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // Uses the same mask as the block that computes versionText, so the initial null is
            // never written over a computed text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvVersion, versionText);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        com.bririvik.vedioclean.module.mine.AboutUsFragment page = mPage;
        // Without a page, the click is dropped.
        if (page == null) {
            return;
        }
        switch(sourceId) {
            case 1:
                // The clicked view is passed through to onBackClick.
                page.onBackClick(callbackArg_0);
                break;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
