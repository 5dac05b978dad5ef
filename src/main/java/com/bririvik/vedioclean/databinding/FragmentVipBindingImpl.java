/*
 * Binds the VIP layout to a VipFragment page and a VipViewModel. The page supplies the back and
 * pay click handlers. The view model's enabled-channel list and selected-channel LiveData decide
 * which payment rows are visible and which row shows the checked icon. Setters, observable changes
 * and invalidateAll each OR a bit into mDirtyFlags and request a rebind. executeBindings later
 * takes and clears those bits under the lock and refreshes only the views whose inputs changed.
 * Taps on the two payment rows come back through _internalCallbackOnClick, which calls
 * selectPayChannel on the view model.
 */
package com.bririvik.vedioclean.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.bririvik.vedioclean.BR;
import com.bririvik.vedioclean.R;

import adapter.ViewStateBindingAdapter;

import callback.OnClickListener;

/**
 * Implementing OnClickListener.Listener lets the two row callbacks report taps back here with
 * their source id.
 */
public class FragmentVipBindingImpl extends FragmentVipBinding implements OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The ids listed here fill slots 7 to 13 of the array that mapBindings returns. Slots 0 to
        // 6 hold the views that executeBindings updates, and the private constructor indexes both
        // ranges by these numbers.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_bottom_btn, 7);
        sViewsWithIds.put(R.id.imgRun, 8);
        sViewsWithIds.put(R.id.imgRun2, 9);
        sViewsWithIds.put(R.id.tv_app_protocol, 10);
        sViewsWithIds.put(R.id.tv_app_recheck, 11);
        sViewsWithIds.put(R.id.recycleView, 12);
        sViewsWithIds.put(R.id.rv_vip_clip, 13);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.Button mboundView1;
    /**
     * These are fixed callbacks for the WEPAY row (source id 2) and the ALIPAY row (source id 1).
     * They depend on no variable, so they are attached only in a pass with the 0x10 bit set.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    // listeners
    private OnClickListenerImpl mPageOnClickPayAndroidViewViewOnClickListener;
    /**
     * Each listener is created on the first pass that has a non-null page, then reused by pointing
     * it at the current page.
     */
    private OnClickListenerImpl1 mPageOnClickBackAndroidViewViewOnClickListener;

    public FragmentVipBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and fills 14 slots, one for each view index used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentVipBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: slot 0 observes the enabled-channel list and slot 1 the
        // selected-channel LiveData, matching the ids handled in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            );
        // Clears the tags the layout used to mark these views for lookup.
        this.imgBack.setTag(null);
        this.ivAli.setTag(null);
        this.ivWechat.setTag(null);
        this.layoutAliPay.setTag(null);
        this.layoutWechatPay.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.Button) bindings[1];
        this.mboundView1.setTag(null);
        // Attaches this binding to the root view, so a later bind on the same view can find it.
        setRootTag(root);
        // listeners
        mCallback4 = new OnClickListener(this, 2);
        mCallback3 = new OnClickListener(this, 1);
        // Replaces the all-ones starting value of mDirtyFlags with 0x10, so the first pass runs
        // every update block.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The 0x10 bit is part of every mask tested in executeBindings (0x14, 0x1b, 0x19,
                // 0x1a, 0x10), so setting it alone forces a full refresh.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports true while any bit is still waiting for executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for variable ids this layout does not use, so callers can tell the value
        // was not taken.
        if (BR.page == variableId) {
            setPage((com.bririvik.vedioclean.module.vip.VipFragment) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.bririvik.vedioclean.module.vip.VipViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPage(@Nullable com.bririvik.vedioclean.module.vip.VipFragment Page) {
        // Example: setPage ORs in 0x4. Of the masks in executeBindings, only 0x14 includes that
        // bit, so the next pass rebuilds just the back and pay listeners.
        this.mPage = Page;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.page);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.bririvik.vedioclean.module.vip.VipViewModel ViewModel) {
        // Bit 0x8 is in masks 0x19 and 0x1a but not in 0x14 or 0x10. A new view model therefore
        // re-reads the channel list and the selected channel, refreshing visibility and icons
        // while leaving the click handlers alone.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration (0) or updateLiveDataRegistration
        // (1) in executeBindings. A true result tells the base class to schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelOPayChannelEnableList((androidx.databinding.ObservableArrayList<com.welsalia.common.data.bean.PayChannel>) object, fieldId);
            case 1 :
                return onChangeViewModelOPayChannel((androidx.lifecycle.MutableLiveData<com.welsalia.common.data.bean.PayChannel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelOPayChannelEnableList(androidx.databinding.ObservableArrayList<com.welsalia.common.data.bean.PayChannel> ViewModelOPayChannelEnableList, int fieldId) {
        // Only fieldId 0 counts as a change. It sets 0x1, which only mask 0x19 includes, so the
        // next pass redoes just the contains checks and row visibility.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOPayChannel(androidx.lifecycle.MutableLiveData<com.welsalia.common.data.bean.PayChannel> ViewModelOPayChannel, int fieldId) {
        // Sets 0x2, which only mask 0x1a includes, so a new selected channel repaints the two
        // icons without touching row visibility.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and cleared under the same lock the setters use. A change that
            // lands while bindings run sets fresh bits for a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelOPayChannelEnableListContainsValueALIPAYViewModelOPayChannelEnableListContainsAliPay = false;
        boolean viewModelOPayChannelEnableListContainsValueWEPAYViewModelOPayChannelEnableListContainsWechat = false;
        com.bririvik.vedioclean.module.vip.VipFragment page = mPage;
        com.welsalia.common.module.mine.vip.AhzyVipViewModel viewModel = mViewModel;
        OnClickListenerImpl pageOnClickPayAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 pageOnClickBackAndroidViewViewOnClickListener = null;
        android.graphics.drawable.Drawable iconPayGouxuanImgAliavivivImgAliaviviconPayNor = null;
        android.graphics.drawable.Drawable iconPayGouxuanImgWeiIvwiImgWeiIvicontPayNor = null;
        LiveData<com.welsalia.common.data.bean.PayChannel> viewModelOPayChannel = null;
        com.welsalia.common.data.bean.PayChannel viewModelOPayChannelValue = null;
        boolean viewModelOPayChannelValueALIPAYViewModelOPayChannelALIPAY = false;
        boolean viewModelOPayChannelValueWEPAYViewModelOPayChannelWEPAY = false;
        androidx.databinding.ObservableArrayList<com.welsalia.common.data.bean.PayChannel> viewModelOPayChannelEnableList = null;

        // Mask 0x14 means the page changed or a full refresh is pending.
        if ((dirtyFlags & 0x14L) != 0) {

                // With a null page, both listener locals stay null and setOnClick below receives
                // null for each view.
                if (page != null) {
                    // read page::onClickPay
                    if (mPageOnClickPayAndroidViewViewOnClickListener == null) {
                        mPageOnClickPayAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    // setValue returns null only for a null page, so here it hands back the cached
                    // listener now pointing at page.
                    pageOnClickPayAndroidViewViewOnClickListener = mPageOnClickPayAndroidViewViewOnClickListener.setValue(page);
                    // read page::onClickBack
                    if (mPageOnClickBackAndroidViewViewOnClickListener == null) {
                        mPageOnClickBackAndroidViewViewOnClickListener = new OnClickListenerImpl1();
                    }
                    pageOnClickBackAndroidViewViewOnClickListener = mPageOnClickBackAndroidViewViewOnClickListener.setValue(page);
                }
        }
        // Mask 0x1b covers the list, the selected channel, the view model and a full refresh; the
        // two inner masks split which of them is re-read.
        if ((dirtyFlags & 0x1bL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.oPayChannelEnableList
                        viewModelOPayChannelEnableList = viewModel.getOPayChannelEnableList();
                    }
                    // Points local field 0 at the list just read, so changes to that list arrive
                    // as onFieldChange(0, ...).
                    updateRegistration(0, viewModelOPayChannelEnableList);


                    // With a null view model or list, both contains flags stay false.
                    if (viewModelOPayChannelEnableList != null) {
                        // read viewModel.oPayChannelEnableList.contains(com.welsalia.common.data.bean.PayChannel.ALIPAY)
                        viewModelOPayChannelEnableListContainsValueALIPAYViewModelOPayChannelEnableListContainsAliPay = viewModelOPayChannelEnableList.contains(com.welsalia.common.data.bean.PayChannel.ALIPAY);
                        // read viewModel.oPayChannelEnableList.contains(com.welsalia.common.data.bean.PayChannel.WEPAY)
                        viewModelOPayChannelEnableListContainsValueWEPAYViewModelOPayChannelEnableListContainsWechat = viewModelOPayChannelEnableList.contains(com.welsalia.common.data.bean.PayChannel.WEPAY);
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.oPayChannel
                        viewModelOPayChannel = viewModel.getOPayChannel();
                    }
                    // Points local field 1 at the LiveData just read, so a new value arrives as
                    // onFieldChange(1, ...).
                    updateLiveDataRegistration(1, viewModelOPayChannel);


                    // If the LiveData or its value is null, viewModelOPayChannelValue stays null.
                    // Both == comparisons below are then false, so both rows get icon_pay_nor.
                    if (viewModelOPayChannel != null) {
                        // read viewModel.oPayChannel.getValue()
                        viewModelOPayChannelValue = viewModelOPayChannel.getValue();
                    }


                    // read viewModel.oPayChannel.getValue() == com.welsalia.common.data.bean.PayChannel.ALIPAY
                    viewModelOPayChannelValueALIPAYViewModelOPayChannelALIPAY = (viewModelOPayChannelValue) == (com.welsalia.common.data.bean.PayChannel.ALIPAY);
                    // read viewModel.oPayChannel.getValue() == com.welsalia.common.data.bean.PayChannel.WEPAY
                    viewModelOPayChannelValueWEPAYViewModelOPayChannelWEPAY = (viewModelOPayChannelValue) == (com.welsalia.common.data.bean.PayChannel.WEPAY);
                if ((dirtyFlags & 0x1aL) != 0) {
                    if (viewModelOPayChannelValueALIPAYViewModelOPayChannelALIPAY) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                if ((dirtyFlags & 0x1aL) != 0) {
                    if (viewModelOPayChannelValueWEPAYViewModelOPayChannelWEPAY) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }

                    // read viewModelOPayChannelValueALIPAYViewModelOPayChannelALIPAY ? @drawable/icon_pay_gouxuan : @drawable/icon_pay_nor
                    iconPayGouxuanImgAliavivivImgAliaviviconPayNor = viewModelOPayChannelValueALIPAYViewModelOPayChannelALIPAY ? (android.graphics.drawable.Drawable) AppCompatResources.getDrawable(ivAli.getContext(), R.drawable.icon_pay_gouxuan) : (android.graphics.drawable.Drawable) AppCompatResources.getDrawable(ivAli.getContext(), R.drawable.icon_pay_nor);
                    // read viewModelOPayChannelValueWEPAYViewModelOPayChannelWEPAY ? @drawable/icon_pay_gouxuan : @drawable/icon_pay_nor
                    iconPayGouxuanImgWeiIvwiImgWeiIvicontPayNor = viewModelOPayChannelValueWEPAYViewModelOPayChannelWEPAY ? (android.graphics.drawable.Drawable) AppCompatResources.getDrawable(ivWechat.getContext(), R.drawable.icon_pay_gouxuan) : (android.graphics.drawable.Drawable) AppCompatResources.getDrawable(ivWechat.getContext(), R.drawable.icon_pay_nor);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x14L) != 0) {

            // The back image gets the page's onClickBack, and the Button in slot 1 gets
            // onClickPay.
            ViewStateBindingAdapter.setOnClick(this.imgBack, pageOnClickBackAndroidViewViewOnClickListener, null);
            ViewStateBindingAdapter.setOnClick(this.mboundView1, pageOnClickPayAndroidViewViewOnClickListener, null);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            ImageViewBindingAdapter.setImageDrawable(this.ivAli, iconPayGouxuanImgAliavivivImgAliaviviconPayNor);
            ImageViewBindingAdapter.setImageDrawable(this.ivWechat, iconPayGouxuanImgWeiIvwiImgWeiIvicontPayNor);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // Each row's visibility flag is whether the enabled list contains that row's channel.
            ViewStateBindingAdapter.setVisible(this.layoutAliPay, viewModelOPayChannelEnableListContainsValueALIPAYViewModelOPayChannelEnableListContainsAliPay, null, null, null);
            ViewStateBindingAdapter.setVisible(this.layoutWechatPay, viewModelOPayChannelEnableListContainsValueWEPAYViewModelOPayChannelEnableListContainsWechat, null, null, null);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // The row callbacks are bound only on a full refresh, since they never change.
            ViewStateBindingAdapter.setOnClick(this.layoutAliPay, mCallback3, null);
            ViewStateBindingAdapter.setOnClick(this.layoutWechatPay, mCallback4, null);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.bririvik.vedioclean.module.vip.VipFragment value;
        public OnClickListenerImpl setValue(com.bririvik.vedioclean.module.vip.VipFragment value) {
            this.value = value;
            // Returning null for a null page means no listener is installed at all.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the tap, with the clicked view, to the page's onClickPay.
            value.onClickPay(arg0);
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.bririvik.vedioclean.module.vip.VipFragment value;
        public OnClickListenerImpl1 setValue(com.bririvik.vedioclean.module.vip.VipFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the tap, with the clicked view, to the page's onClickBack.
            value.onClickBack(arg0);
        }
    }
    // Callback Impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source ids 1 and 2 are the ones given to the OnClickListener callbacks for the Alipay
        // and WeChat rows. mViewModel is read at click time, and with no view model the click does
        // nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                com.welsalia.common.module.mine.vip.AhzyVipViewModel viewModel = mViewModel;
                com.welsalia.common.data.bean.PayChannel viewModelOPayChannelALIPAY = null;
                // boolean viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModelOPayChannelALIPAY = com.welsalia.common.data.bean.PayChannel.ALIPAY;
                    // viewModel.selectPayChannel(ALIPAY)
                    viewModel.selectPayChannel(viewModelOPayChannelALIPAY);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.welsalia.common.module.mine.vip.AhzyVipViewModel viewModel = mViewModel;
                com.welsalia.common.data.bean.PayChannel viewModelOPayChannelWEPAY = null;
                // boolean viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModelOPayChannelWEPAY = com.welsalia.common.data.bean.PayChannel.WEPAY;
                    // viewModel.selectPayChannel(WEPAY)
                    viewModel.selectPayChannel(viewModelOPayChannelWEPAY);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.oPayChannelEnableList
        flag 1 (0x2L): viewModel.oPayChannel
        flag 2 (0x4L): page
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
        flag 5 (0x20L): viewModel.oPayChannel.getValue() == com.welsalia.common.data.bean.PayChannel.WEPAY ? @drawable/icon_pay_gouxuan : @drawable/icon_pay_nor
        flag 6 (0x40L): viewModel.oPayChannel.getValue() == com.welsalia.common.data.bean.PayChannel.WEPAY ? @drawable/icon_pay_gouxuan : @drawable/icon_pay_nor
        flag 7 (0x80L): viewModel.oPayChannel.getValue() == com.welsalia.common.data.bean.PayChannel.ALIPAY ? @drawable/icon_pay_gouxuan : @drawable/icon_pay_nor
        flag 8 (0x100L): viewModel.oPayChannel.getValue() == com.welsalia.common.data.bean.PayChannel.ALIPAY ? @drawable/icon_pay_gouxuan : @drawable/icon_pay_nor
    flag mapping end*/
}
