/*
 * Keeps the free-count screen in step with four LiveData values from the view model, and routes
 * four clicks to the page. Setters and LiveData change callbacks only OR bits into mDirtyFlags
 * under the object's lock and then ask for a rebind. executeBindings later takes and clears those
 * bits in one step, recomputes only the groups whose bits are set, and writes the results to the
 * views. Each LiveData is registered again on its local field slot (0–3) whenever its group is
 * recomputed, so onFieldChange can map a slot back to its bit. Clicks carry an id from 1 to 4 and
 * are resolved against whatever page is set when the click happens.
 */
package com.bririvik.vedioclean.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;

import adapter.ViewStateBindingAdapter;
import callback.OnClickListener;
import com.bririvik.vedioclean.BR;
import com.bririvik.vedioclean.data.bean.WaterMarkNumModel;

/**
 * Binds the free count, the sign-in state, the reward-video progress and the rating row to the view model, and the
 * back and task buttons to the page. Dirty bits: 0x1 waterMarkNum, 0x2 freeCount, 0x4 limitReached, 0x8 freeEnabled
 * values, 0x10 page, 0x20 view model, 0x40 full rebind.
 */
public class FragmentAnalysisNumBindingImpl extends FragmentAnalysisNumBinding implements OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.LinearLayout mboundView6;
    // callbacks
    @NonNull
    private final android.view.View.OnClickListener mCallback1;
    @NonNull
    private final android.view.View.OnClickListener mCallback2;
    @NonNull
    private final android.view.View.OnClickListener mCallback3;
    @NonNull
    private final android.view.View.OnClickListener mCallback4;

    public FragmentAnalysisNumBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an 8-slot array from the layout's tagged views. There are no ids or
        // includes to look up, so every slot is found by its tag.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentAnalysisNumBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of local field slots, one per observed LiveData. Slots 2, 7, 3 and 5
        // of the array go to the base class's four view fields; slots 0, 1, 4 and 6 stay in this
        // class.
        super(bindingComponent, root, 4
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each bound view's tag held its binding marker, and it is cleared once the view has been
        // captured.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.tvFreeNum.setTag(null);
        this.tvPraise.setTag(null);
        this.tvSign.setTag(null);
        this.tvWatchVideo.setTag(null);
        setRootTag(root);
        // The second argument is the source id that _internalCallbackOnClick switches on: 1 is
        // back, 2 is sign-in, 3 is watch video and 4 is rate.
        mCallback1 = new OnClickListener(this, 1);
        mCallback2 = new OnClickListener(this, 2);
        mCallback3 = new OnClickListener(this, 3);
        mCallback4 = new OnClickListener(this, 4);
        // This replaces the all-ones initial value with just the full-rebind bit, so the first
        // executeBindings runs every block once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only this binding's own bits count, because it has no included layouts to ask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // An unknown variable id leaves everything untouched and returns false, so the caller can
        // tell the variable does not belong to this layout.
        if (BR.page == variableId) {
            setPage((com.bririvik.vedioclean.module.newview.AnalysisNumFragment) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.bririvik.vedioclean.module.newview.AnalysisNumViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPage(@Nullable com.bririvik.vedioclean.module.newview.AnalysisNumFragment Page) {
        this.mPage = Page;
        synchronized(this) {
            // Bit 0x10 is in none of executeBindings' masks. The click handler reads mPage at
            // click time, so a new page needs no view update, only the rebind request.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.page);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.bririvik.vedioclean.module.newview.AnalysisNumViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x20 is in every data mask (0x61, 0x62, 0x64, 0x68), so a new view model
            // recomputes and re-registers all four LiveData groups.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // The local field id is the slot that was passed to updateLiveDataRegistration, so
                // slot n here maps to dirty bit 1 << n.
                return onChangeViewModelWaterMarkNum((androidx.lifecycle.MutableLiveData<com.bririvik.vedioclean.data.bean.WaterMarkNumModel>) object, fieldId);
            case 1 :
                return onChangeViewModelFreeCount((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeViewModelLimitReached((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelFreeEnabled((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelWaterMarkNum(androidx.lifecycle.MutableLiveData<com.bririvik.vedioclean.data.bean.WaterMarkNumModel> ViewModelWaterMarkNum, int fieldId) {
        // Field id 0 stands for the whole value. Any other id is not handled and returns false, so
        // no rebind is scheduled.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFreeCount(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelFreeCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLimitReached(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelLimitReached, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFreeEnabled(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelFreeEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared in one locked step. A change that arrives while the
            // views are being written sets fresh bits and gets its own rebind instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.bririvik.vedioclean.module.newview.AnalysisNumViewModel viewModel = mViewModel;
        LiveData<WaterMarkNumModel> viewModelWaterMarkNum = null;
        WaterMarkNumModel viewModelWaterMarkNumGetValue = null;
        LiveData<java.lang.Integer> viewModelFreeCount = null;
        LiveData<java.lang.Boolean> viewModelLimitReached = null;
        LiveData<java.lang.Boolean> viewModelFreeEnabled = null;
        boolean viewModelWaterMarkNumSign = false;
        boolean viewModelLimitReachedGetValue = false;
        boolean viewModelFreeEnabledGetValue = false;
        java.lang.String freeNumText = null;
        java.lang.String signText = null;
        java.lang.String watchVideoTitle = null;
        java.lang.String watchVideoText = null;

        // 0x6f is every bit except 0x10. A page-only change therefore reads no values, and none of
        // the view writes below match it.
        if ((dirtyFlags & 0x6fL) != 0) {

            // For example, if waterMarkNum changes, dirtyFlags is 0x1 and 0x1 & 0x61 is nonzero,
            // so only this group and the matching 0x61 write below run.
            if ((dirtyFlags & 0x61L) != 0) {
                if (viewModel != null) {
                    // read viewModel.waterMarkNum
                    viewModelWaterMarkNum = viewModel.getWaterMarkNum();
                }
                // This runs even when the LiveData is null, so slot 0 no longer keeps an observer
                // from an earlier view model.
                updateLiveDataRegistration(0, viewModelWaterMarkNum);

                if (viewModelWaterMarkNum != null) {
                    // read viewModel.waterMarkNum.getValue()
                    viewModelWaterMarkNumGetValue = viewModelWaterMarkNum.getValue();
                }
                // With no model value, sign stays false and the count falls back to 0 below. The
                // text then shows a count of 0 and the sign-in button stays enabled.
                if (viewModelWaterMarkNumGetValue != null) {
                    // read viewModel.waterMarkNum.getValue().sign
                    viewModelWaterMarkNumSign = viewModelWaterMarkNumGetValue.isSign();
                }
                // read ("免费次数剩余") + (viewModel.waterMarkNum.getValue().apiNum) + ("次")
                freeNumText = ("免费次数剩余") + ((viewModelWaterMarkNumGetValue != null) ? (viewModelWaterMarkNumGetValue.getApiNum()) : (0)) + ("次");
                // The same sign flag picks this label and, further down, disables tvSign once the
                // user has signed in.
                signText = (viewModelWaterMarkNumSign) ? ("已签到") : ("签到");
            }
            if ((dirtyFlags & 0x62L) != 0) {
                if (viewModel != null) {
                    // read viewModel.freeCount
                    viewModelFreeCount = viewModel.getFreeCount();
                }
                // safeUnbox turns a null count into 0, so with no view model or no value the title
                // ends in 0/5）. A value of 3 gives 3/5）.
                updateLiveDataRegistration(1, viewModelFreeCount);

                // read ("观看激励视频，免费次数+1（") + (viewModel.freeCount.getValue()) + ("/5）")
                watchVideoTitle = ("观看激励视频，免费次数+1（") + (androidx.databinding.ViewDataBinding.safeUnbox((viewModelFreeCount != null) ? (viewModelFreeCount.getValue()) : (null))) + ("/5）");
            }
            if ((dirtyFlags & 0x64L) != 0) {
                if (viewModel != null) {
                    // read viewModel.limitReached
                    viewModelLimitReached = viewModel.getLimitReached();
                }
                updateLiveDataRegistration(2, viewModelLimitReached);

                if (viewModelLimitReached != null) {
                    // A null Boolean unboxes to false, so the watch button keeps its not-done
                    // label and stays enabled until limitReached is true.
                    viewModelLimitReachedGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLimitReached.getValue());
                }
                watchVideoText = (viewModelLimitReachedGetValue) ? ("已完成") : ("去观看");
            }
            if ((dirtyFlags & 0x68L) != 0) {
                if (viewModel != null) {
                    // read viewModel.freeEnabled
                    viewModelFreeEnabled = viewModel.getFreeEnabled();
                }
                updateLiveDataRegistration(3, viewModelFreeEnabled);

                // When freeEnabled or its value is missing, false is what setVisible receives
                // below.
                if (viewModelFreeEnabled != null) {
                    viewModelFreeEnabledGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelFreeEnabled.getValue());
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x40L) != 0) {
            // Click listeners are attached only on a full rebind (0x40). They never need replacing
            // because they look up the page when clicked.
            ViewStateBindingAdapter.setOnClick(this.mboundView1, mCallback1, null);
            ViewStateBindingAdapter.setOnClick(this.tvSign, mCallback2, null);
            ViewStateBindingAdapter.setOnClick(this.tvWatchVideo, mCallback3, null);
            ViewStateBindingAdapter.setOnClick(this.tvPraise, mCallback4, null);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFreeNum, freeNumText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSign, signText);
            // Enabled is the inverse of the sign flag, so the user cannot tap sign-in again after
            // signing in.
            this.tvSign.setEnabled(!viewModelWaterMarkNumSign);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, watchVideoTitle);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvWatchVideo, watchVideoText);
            // Once limitReached is true, the watch button is disabled next to its done label.
            this.tvWatchVideo.setEnabled(!viewModelLimitReachedGetValue);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            ViewStateBindingAdapter.setVisible(this.mboundView6, viewModelFreeEnabledGetValue, null, null, null);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The page is read at click time, and the click is ignored if no page is set.
        com.bririvik.vedioclean.module.newview.AnalysisNumFragment page = mPage;
        if (page == null) {
            return;
        }
        // Ids outside 1–4 fall through with no action.
        switch(sourceId) {
            case 1:
                page.onBackClick(callbackArg_0);
                break;
            case 2:
                page.onSignClick(callbackArg_0);
                break;
            case 3:
                page.onWatchVideoClick(callbackArg_0);
                break;
            case 4:
                page.onRateClick(callbackArg_0);
                break;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
