/*
 * Binds the profile screen's views to a MineFragment page and a MineViewModel. Setters and
 * LiveData callbacks record what changed as bits in mDirtyFlags and ask for a rebind.
 * executeBindings then takes and clears those bits and updates only the views whose inputs
 * changed. The page supplies the click listeners. The view model's user LiveData drives the name,
 * avatar, expiry text and status-based visibility, and its watermark-count LiveData drives the
 * remaining-uses text. Views are taken by index from the array that the public constructor builds,
 * so those indices must match the layout.
 */
package com.bririvik.vedioclean.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;

import com.bririvik.vedioclean.BR;
import com.welsalia.common.data.bean.User;
import com.welsalia.common.util.AdConfigUtils;
import com.bririvik.vedioclean.data.bean.WaterMarkNumModel;

import adapter.ViewStateBindingAdapter;

public class FragmentMineBindingImpl extends FragmentMineBinding {

    /**
     * No included layouts, so mapBindings gets null here.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views at indices 15 to 18 are found by resource id. They are passed to the superclass
        // constructor but are never updated in executeBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.bririvik.vedioclean.R.id.tv_unlock, 15);
        sViewsWithIds.put(com.bririvik.vedioclean.R.id.tv_go_up_version, 16);
        sViewsWithIds.put(com.bririvik.vedioclean.R.id.img_is_new, 17);
        sViewsWithIds.put(com.bririvik.vedioclean.R.id.tv_version_name, 18);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * Shows the remaining free-count text built from the watermark model.
     */
    @NonNull
    private final android.widget.TextView mboundView10;
    /**
     * Shown only while AdConfigUtils reports the user is not VIP, and checked only on a full
     * refresh.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView5;
    /**
     * Visible when the user's mStatus is true.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView6;
    /**
     * Shows a fixed prefix followed by the user's expireTime.
     */
    @NonNull
    private final android.widget.TextView mboundView7;
    /**
     * Visible when mStatus is false, and tapping it calls the page's onVipClick.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView8;
    /**
     * Visible when not VIP, and tapping it calls the page's onAnalysisClick.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView9;
    // listeners
    private OnClickListenerImpl mPageOnClickAboutUsAndroidViewViewOnClickListener;
    /**
     * Listener instances are created on the first bind that has a page, then reused by pointing
     * them at the current page.
     */
    private OnClickListenerImpl1 mPageOnClickVipAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mPageOnClickLoginAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mPageOnClickAccountSettingAndroidViewViewOnClickListener;
    private OnClickListenerImpl4 mPageOnClickFeedBackAndroidViewViewOnClickListener;
    private OnClickListenerImpl5 mPageOnClickUpdateAndroidViewViewOnClickListener;
    private OnClickListenerImpl6 mPageOnClickGetNumberAndroidViewViewOnClickListener;

    /**
     * mapBindings walks the root and collects the 19 bound views (indices 0 to 18) into an array
     * ordered by index.
     */
    public FragmentMineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private FragmentMineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 2 reserves slot 0 for the user LiveData and slot 1 for the
        // watermark LiveData, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[17]
            , (com.qmuiteam.qmui.widget.QMUIRadiusImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[18]
            );
        // Clears the layout tags that mapBindings used to locate these views.
        this.ivLogo.setTag(null);
        this.layoutLogin.setTag(null);
        this.layoutMemberCont.setTag(null);
        this.llAboutUs.setTag(null);
        this.llAccountSet.setTag(null);
        this.llFeedback.setTag(null);
        this.llVersionUpdate.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView5 = (android.widget.FrameLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.FrameLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.tvShowName.setTag(null);
        // Ties this binding object to the root view.
        setRootTag(root);
        // Replaces the initial all-ones flag value with the full-refresh bit and schedules the
        // first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-refresh bit. Every mask tested in executeBindings includes it,
                // so all views rebind, including the VIP visibility that runs only under this bit.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // An id other than page or viewModel leaves the binding untouched and returns false.
        if (BR.page == variableId) {
            setPage((com.bririvik.vedioclean.module.mine.MineFragment) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.bririvik.vedioclean.module.mine.MineViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.bririvik.vedioclean.module.mine.MineViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 is part of both 0x19 and 0x1a, so a new view model makes both the user section
            // and the watermark section read from it again.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Override
    public void setPage(@Nullable com.bririvik.vedioclean.module.mine.MineFragment Page) {
        this.mPage = Page;
        synchronized(this) {
            // 0x4 only appears in mask 0x14, so a new page rebuilds the click listeners and
            // nothing else.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.page);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelOUser((androidx.lifecycle.MutableLiveData<com.welsalia.common.data.bean.User>) object, fieldId);
            case 1 :
                return onChangeViewModelOWaterMarkNumModel((androidx.lifecycle.MutableLiveData<com.bririvik.vedioclean.data.bean.WaterMarkNumModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelOUser(androidx.lifecycle.MutableLiveData<com.welsalia.common.data.bean.User> ViewModelOUser, int fieldId) {
        // Field id 0 is the whole-value change that a LiveData update reports. Bit 0x1 triggers
        // the user section through mask 0x19.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOWaterMarkNumModel(androidx.lifecycle.MutableLiveData<com.bririvik.vedioclean.data.bean.WaterMarkNumModel> ViewModelOWaterMarkNumModel, int fieldId) {
        // Bit 0x2 triggers the watermark section through mask 0x1a.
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
        // The flags are taken and cleared under the lock, so a change that arrives while views are
        // updating sets fresh bits and gets its own later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Locals start at null or false, so when the view model or user is null, the view setters
        // below receive these defaults.
        java.lang.CharSequence viewModelOUserTwiceIntjavaLangStringTargetByNullNickNameVipPrefixViewModelOUserT = null;
        boolean viewModelOUserJavaLangObjectNull = false;
        com.bririvik.vedioclean.module.mine.MineFragment page = mPage;
        com.bririvik.vedioclean.module.mine.MineViewModel viewModel = mViewModel;
        boolean viewModelOUserTMStatus = false;
        java.lang.String viewModelOUserTExpireTime = null;
        boolean viewModelOUserTJavaLangObjectFalse = false;
        OnClickListenerImpl6 pageOnClickGetNumberAndroidViewViewOnClickListener = null;
        OnClickListenerImpl3 pageOnClickAccountSettingAndroidViewViewOnClickListener = null;
        java.lang.String viewModelOUserTAvatarUrl = null;
        OnClickListenerImpl4 pageOnClickFeedBackAndroidViewViewOnClickListener = null;
        java.lang.String viewModelOUserTExpireTimeVipPrefix = null;
        java.lang.String viewModelOUserTNickName = null;
        OnClickListenerImpl1 pageOnClickVipAndroidViewViewOnClickListener = null;
        com.bririvik.vedioclean.data.bean.WaterMarkNumModel viewModelOWaterMarkNum = null;
        OnClickListenerImpl5 pageOnClickUpdateAndroidViewViewOnClickListener = null;
        OnClickListenerImpl pageOnClickAboutUsAndroidViewViewOnClickListener = null;
        LiveData<User> viewModelOUser = null;
        User viewModelOUserGetValue = null;
        LiveData<WaterMarkNumModel> viewModelOWaterMarkNum1 = null;
        java.lang.CharSequence viewModelOWaterMarkNumCountStrJavaLangStringTargetByNullFreeTimes = null;
        OnClickListenerImpl2 pageOnClickLoginAndroidViewViewOnClickListener = null;

        // Runs on a page change (0x4) or a full refresh (0x10).
        if ((dirtyFlags & 0x14L) != 0) {
            // With a null page, every listener local stays null, so setOnClick below gets null for
            // each clickable view.
            if (page != null) {
                pageOnClickAboutUsAndroidViewViewOnClickListener = mPageOnClickAboutUsAndroidViewViewOnClickListener;
                // The instance is created only once and cached in the field.
                if (mPageOnClickAboutUsAndroidViewViewOnClickListener == null) {
                    pageOnClickAboutUsAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    mPageOnClickAboutUsAndroidViewViewOnClickListener = pageOnClickAboutUsAndroidViewViewOnClickListener;
                }
                // For a non-null page, setValue returns the same listener.
                pageOnClickAboutUsAndroidViewViewOnClickListener = pageOnClickAboutUsAndroidViewViewOnClickListener.setValue(page);
                pageOnClickVipAndroidViewViewOnClickListener = mPageOnClickVipAndroidViewViewOnClickListener;
                if (mPageOnClickVipAndroidViewViewOnClickListener == null) {
                    pageOnClickVipAndroidViewViewOnClickListener = new OnClickListenerImpl1();
                    mPageOnClickVipAndroidViewViewOnClickListener = pageOnClickVipAndroidViewViewOnClickListener;
                }
                pageOnClickVipAndroidViewViewOnClickListener = pageOnClickVipAndroidViewViewOnClickListener.setValue(page);
                pageOnClickLoginAndroidViewViewOnClickListener = mPageOnClickLoginAndroidViewViewOnClickListener;
                if (mPageOnClickLoginAndroidViewViewOnClickListener == null) {
                    pageOnClickLoginAndroidViewViewOnClickListener = new OnClickListenerImpl2();
                    mPageOnClickLoginAndroidViewViewOnClickListener = pageOnClickLoginAndroidViewViewOnClickListener;
                }
                pageOnClickLoginAndroidViewViewOnClickListener = pageOnClickLoginAndroidViewViewOnClickListener.setValue(page);
                pageOnClickAccountSettingAndroidViewViewOnClickListener = mPageOnClickAccountSettingAndroidViewViewOnClickListener;
                if (mPageOnClickAccountSettingAndroidViewViewOnClickListener == null) {
                    pageOnClickAccountSettingAndroidViewViewOnClickListener = new OnClickListenerImpl3();
                    mPageOnClickAccountSettingAndroidViewViewOnClickListener = pageOnClickAccountSettingAndroidViewViewOnClickListener;
                }
                pageOnClickAccountSettingAndroidViewViewOnClickListener = pageOnClickAccountSettingAndroidViewViewOnClickListener.setValue(page);
                pageOnClickFeedBackAndroidViewViewOnClickListener = mPageOnClickFeedBackAndroidViewViewOnClickListener;
                if (mPageOnClickFeedBackAndroidViewViewOnClickListener == null) {
                    pageOnClickFeedBackAndroidViewViewOnClickListener = new OnClickListenerImpl4();
                    mPageOnClickFeedBackAndroidViewViewOnClickListener = pageOnClickFeedBackAndroidViewViewOnClickListener;
                }
                pageOnClickFeedBackAndroidViewViewOnClickListener = pageOnClickFeedBackAndroidViewViewOnClickListener.setValue(page);
                pageOnClickUpdateAndroidViewViewOnClickListener = mPageOnClickUpdateAndroidViewViewOnClickListener;
                if (mPageOnClickUpdateAndroidViewViewOnClickListener == null) {
                    pageOnClickUpdateAndroidViewViewOnClickListener = new OnClickListenerImpl5();
                    mPageOnClickUpdateAndroidViewViewOnClickListener = pageOnClickUpdateAndroidViewViewOnClickListener;
                }
                pageOnClickUpdateAndroidViewViewOnClickListener = pageOnClickUpdateAndroidViewViewOnClickListener.setValue(page);
                pageOnClickGetNumberAndroidViewViewOnClickListener = mPageOnClickGetNumberAndroidViewViewOnClickListener;
                if (mPageOnClickGetNumberAndroidViewViewOnClickListener == null) {
                    pageOnClickGetNumberAndroidViewViewOnClickListener = new OnClickListenerImpl6();
                    mPageOnClickGetNumberAndroidViewViewOnClickListener = pageOnClickGetNumberAndroidViewViewOnClickListener;
                }
                pageOnClickGetNumberAndroidViewViewOnClickListener = pageOnClickGetNumberAndroidViewViewOnClickListener.setValue(page);
            }
        }
        // 0x1b covers the user, watermark, view-model and full-refresh bits.
        if ((dirtyFlags & 0x1bL) != 0) {

            if ((dirtyFlags & 0x19L) != 0) {
                if (viewModel != null) {
                    // read viewModel.user
                    viewModelOUser = viewModel.getUser();
                }
                // Moves the slot-0 observer from any earlier LiveData to this one, or drops it
                // when null, so later user updates reach onFieldChange case 0.
                updateLiveDataRegistration(0, viewModelOUser);

                if (viewModelOUser != null) {
                    // read viewModel.user.getValue()
                    viewModelOUserGetValue = viewModelOUser.getValue();
                }
                // Bit 0x100 marks a null user and 0x80 a present one. Only 0x80 is tested later,
                // to decide whether to read the nickname.
                viewModelOUserJavaLangObjectNull = viewModelOUserGetValue == null;
                if(viewModelOUserJavaLangObjectNull) {
                    dirtyFlags |= 0x100L;
                }
                else {
                    dirtyFlags |= 0x80L;
                }

                if (viewModelOUserGetValue != null) {
                    // read viewModel.user.getValue().mStatus
                    viewModelOUserTMStatus = viewModelOUserGetValue.getMStatus();
                    // read viewModel.user.getValue().expireTime
                    viewModelOUserTExpireTime = viewModelOUserGetValue.getExpireTime();
                    // read viewModel.user.getValue().avatarUrl
                    viewModelOUserTAvatarUrl = viewModelOUserGetValue.getAvatarUrl();
                }

                if(viewModelOUserTMStatus) {
                        dirtyFlags |= 0x40L | 0x400L;
                }
                else {
                        dirtyFlags |= 0x20L | 0x200L;
                }

                // read !viewModel.user.getValue().mStatus
                viewModelOUserTJavaLangObjectFalse = !viewModelOUserTMStatus;
                // read ("尊享版到期时间：") + (viewModel.user.getValue().expireTime)
                viewModelOUserTExpireTimeVipPrefix = ("尊享版到期时间：") + (viewModelOUserTExpireTime);
            }

            if ((dirtyFlags & 0x1aL) != 0) {
                if (viewModel != null) {
                    // read viewModel.waterMarkNum
                    viewModelOWaterMarkNum1 = viewModel.getWaterMarkNum();
                }
                // Slot 1 makes later watermark updates reach onFieldChange case 1.
                updateLiveDataRegistration(1, viewModelOWaterMarkNum1);

                if (viewModelOWaterMarkNum1 != null) {
                    // read viewModel.waterMarkNum.getValue()
                    viewModelOWaterMarkNum = viewModelOWaterMarkNum1.getValue();
                }
                // read ("免费次数剩余") + (viewModel.waterMarkNum.getValue().apiNum) + ("次")
                viewModelOWaterMarkNumCountStrJavaLangStringTargetByNullFreeTimes = ("免费次数剩余") + ((viewModelOWaterMarkNum != null) ? (viewModelOWaterMarkNum.getApiNum()) : (0)) + ("次");
            }
        }
        // 0x80 is set above only when the user is non-null, so the nickname is read only then.
        if ((dirtyFlags & 0x80L) != 0) {
            if (viewModelOUserGetValue != null) {
                // read viewModel.user.getValue().nickName
                viewModelOUserTNickName = viewModelOUserGetValue.getNickName();
            }
        }
        // A null user shows a fixed placeholder. Otherwise the nickname is shown, and it may
        // itself be null.
        if ((dirtyFlags & 0x19L) != 0) {
            // read viewModel.user.getValue() == null ? "未登录" : viewModel.user.getValue().nickName
            viewModelOUserTwiceIntjavaLangStringTargetByNullNickNameVipPrefixViewModelOUserT = (viewModelOUserJavaLangObjectNull) ? ("未登录") : (viewModelOUserTNickName);
        }
        // batch finished
        if ((dirtyFlags & 0x14L) != 0) {
            // The third argument to setOnClick is null for every view here.
            ViewStateBindingAdapter.setOnClick(this.layoutLogin, pageOnClickLoginAndroidViewViewOnClickListener, null);
            ViewStateBindingAdapter.setOnClick(this.llAboutUs, pageOnClickAboutUsAndroidViewViewOnClickListener, null);
            ViewStateBindingAdapter.setOnClick(this.llAccountSet, pageOnClickAccountSettingAndroidViewViewOnClickListener, null);
            ViewStateBindingAdapter.setOnClick(this.llFeedback, pageOnClickFeedBackAndroidViewViewOnClickListener, null);
            ViewStateBindingAdapter.setOnClick(this.llVersionUpdate, pageOnClickUpdateAndroidViewViewOnClickListener, null);
            ViewStateBindingAdapter.setOnClick(this.mboundView8, pageOnClickVipAndroidViewViewOnClickListener, null);
            ViewStateBindingAdapter.setOnClick(this.mboundView9, pageOnClickGetNumberAndroidViewViewOnClickListener, null);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // isVip is read only on a full refresh, so a user or view-model change does not update
            // these three visibilities.
            AdConfigUtils adConfigUtils = AdConfigUtils.INSTANCE;
            ViewStateBindingAdapter.setVisible(this.layoutMemberCont, !adConfigUtils.isVip(), null, null, null);
            ViewStateBindingAdapter.setVisible(this.mboundView5, !adConfigUtils.isVip(), null, null, null);
            ViewStateBindingAdapter.setVisible(this.mboundView9, !adConfigUtils.isVip(), null, null, null);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // Example: a user with mStatus true shows mboundView6 and hides mboundView8. A null
            // user leaves the status false and reverses both.
            ViewStateBindingAdapter.setVisible(this.mboundView6, viewModelOUserTMStatus, null, null, null);
            ViewStateBindingAdapter.setVisible(this.mboundView8, viewModelOUserTJavaLangObjectFalse, null, null, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvShowName, viewModelOUserTwiceIntjavaLangStringTargetByNullNickNameVipPrefixViewModelOUserT);
            // When the user is null, the avatar URL passed here is null.
            ViewStateBindingAdapter.setImageUrl(this.ivLogo, viewModelOUserTAvatarUrl, null, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, viewModelOUserTExpireTimeVipPrefix);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // Updated on a watermark, view-model or full-refresh change.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, viewModelOWaterMarkNumCountStrJavaLangStringTargetByNullFreeTimes);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements View.OnClickListener {
        private com.bririvik.vedioclean.module.mine.MineFragment value;
        /**
         * Returns null for a null page, so the caller attaches no listener instead of one whose
         * onClick would dereference null.
         */
        public OnClickListenerImpl setValue(com.bririvik.vedioclean.module.mine.MineFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Bound to llAboutUs.
            this.value.onAboutUsClick(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements View.OnClickListener {
        private com.bririvik.vedioclean.module.mine.MineFragment value;
        public OnClickListenerImpl1 setValue(com.bririvik.vedioclean.module.mine.MineFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Bound to mboundView8, which is shown only while mStatus is false.
            this.value.onVipClick(arg0); 
        }
    }
    public static class OnClickListenerImpl2 implements View.OnClickListener {
        private com.bririvik.vedioclean.module.mine.MineFragment value;
        public OnClickListenerImpl2 setValue(com.bririvik.vedioclean.module.mine.MineFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Bound to layoutLogin, though it calls onProfileClick.
            this.value.onProfileClick(arg0); 
        }
    }
    public static class OnClickListenerImpl3 implements View.OnClickListener {
        private com.bririvik.vedioclean.module.mine.MineFragment value;
        public OnClickListenerImpl3 setValue(com.bririvik.vedioclean.module.mine.MineFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Bound to llAccountSet.
            this.value.onAccountClick(arg0); 
        }
    }
    public static class OnClickListenerImpl4 implements View.OnClickListener {
        private com.bririvik.vedioclean.module.mine.MineFragment value;
        public OnClickListenerImpl4 setValue(com.bririvik.vedioclean.module.mine.MineFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Bound to llFeedback.
            this.value.onFeedbackClick(arg0); 
        }
    }
    public static class OnClickListenerImpl5 implements View.OnClickListener {
        private com.bririvik.vedioclean.module.mine.MineFragment value;
        public OnClickListenerImpl5 setValue(com.bririvik.vedioclean.module.mine.MineFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Bound to llVersionUpdate.
            this.value.onUpdateClick(arg0); 
        }
    }
    public static class OnClickListenerImpl6 implements View.OnClickListener {
        private com.bririvik.vedioclean.module.mine.MineFragment value;
        public OnClickListenerImpl6 setValue(com.bririvik.vedioclean.module.mine.MineFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Bound to mboundView9, which is hidden for VIP users.
            this.value.onAnalysisClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
