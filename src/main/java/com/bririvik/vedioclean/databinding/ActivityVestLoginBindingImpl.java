/*
 * Wires the login layout to its page and its view model. Each setter stores its value, sets a
 * dirty bit and requests a rebind. executeBindings then reads the view model's login channel list
 * to set the WeChat and QQ button visibility, and attaches the three click callbacks only on a
 * full rebind. Each callback is an OnClickListener with a source id that leads back into
 * _internalCallbackOnClick. That method looks up the current page at click time, so changing the
 * page needs no listener to be reinstalled.
 */
package com.bririvik.vedioclean.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import adapter.ViewStateBindingAdapter;
import callback.OnClickListener;
import com.bririvik.vedioclean.BR;
import com.bririvik.vedioclean.R;
import com.welsalia.common.data.bean.LoginChannel;

/**
 * Binds the back and login buttons to the page; a channel's button shows when the view model offers that channel.
 * Dirty bits: 0x1 page, 0x2 view model, 0x4 full rebind.
 */
public class ActivityVestLoginBindingImpl extends ActivityVestLoginBinding implements OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the user line is found by id, into slot 4. The root, the back text and both login
        // buttons are found by their binding tags.
        sViewsWithIds.put(R.id.tv_user, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    // callbacks
    @NonNull
    private final android.view.View.OnClickListener mCallback1;
    @NonNull
    private final android.view.View.OnClickListener mCallback2;
    @NonNull
    private final android.view.View.OnClickListener mCallback3;

    public ActivityVestLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityVestLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's order: bindings[3] is the QQ button, bindings[2] the
        // WeChat button and bindings[4] the user line.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.tvLoginQq.setTag(null);
        this.tvLoginWechat.setTag(null);
        setRootTag(root);
        // The callbacks are built once, with source ids 1 to 3 that match the cases in
        // _internalCallbackOnClick.
        mCallback1 = new OnClickListener(this, 1);
        mCallback2 = new OnClickListener(this, 2);
        mCallback3 = new OnClickListener(this, 3);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 on its own passes both the 0x4 and 0x6 checks, so the first pass
                // attaches the clicks and sets visibility.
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
            setPage((com.bririvik.vedioclean.module.mine.VestLoginActivity) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.welsalia.common.module.wechatlogin.AhzyLoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPage(@Nullable com.bririvik.vedioclean.module.mine.VestLoginActivity Page) {
        this.mPage = Page;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.page);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.welsalia.common.module.wechatlogin.AhzyLoginViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.welsalia.common.module.wechatlogin.AhzyLoginViewModel viewModel = mViewModel;
        java.util.List<LoginChannel> viewModelLoginChannels = null;
        boolean viewModelLoginChannelsContainsWechat = false;
        boolean viewModelLoginChannelsContainsQq = false;

        // Mask 0x6 means view model changed or full rebind. A page change (0x1) alone skips the
        // channel lookup, because the page plays no part in visibility.
        if ((dirtyFlags & 0x6L) != 0) {
                if (viewModel != null) {
                    // read viewModel.loginChannels
                    viewModelLoginChannels = viewModel.getLoginChannels();
                }
                // A null view model or a null list leaves both flags false, so both buttons get
                // setVisible false. For example, channels [WECHAT] gives true for WeChat and false
                // for QQ.
                if (viewModelLoginChannels != null) {
                    viewModelLoginChannelsContainsWechat = viewModelLoginChannels.contains(LoginChannel.WECHAT);
                    viewModelLoginChannelsContainsQq = viewModelLoginChannels.contains(LoginChannel.QQ);
                }
        }
        // batch finished
        if ((dirtyFlags & 0x4L) != 0) {
            ViewStateBindingAdapter.setOnClick(this.mboundView1, mCallback1, null);
            ViewStateBindingAdapter.setOnClick(this.tvLoginWechat, mCallback2, null);
            ViewStateBindingAdapter.setOnClick(this.tvLoginQq, mCallback3, null);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            ViewStateBindingAdapter.setVisible(this.tvLoginWechat, viewModelLoginChannelsContainsWechat, null, null, null);
            ViewStateBindingAdapter.setVisible(this.tvLoginQq, viewModelLoginChannelsContainsQq, null, null, null);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        com.bririvik.vedioclean.module.mine.VestLoginActivity page = mPage;
        // Clicks that come before a page is set, or after it is cleared, are dropped.
        if (page == null) {
            return;
        }
        // A source id outside 1 to 3 matches no case and does nothing.
        switch(sourceId) {
            case 1:
                page.onBackClick(callbackArg_0);
                break;
            case 2:
                page.onLoginClick(LoginChannel.WECHAT);
                break;
            case 3:
                page.onLoginClick(LoginChannel.QQ);
                break;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
