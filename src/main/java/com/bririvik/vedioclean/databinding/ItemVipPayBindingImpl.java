/*
 * Binds one purchase-option row to a GoodInfoWrap. It writes the wrapped good's name, original
 * price, angle copy and price into the row's views, and colors the row border by the wrap's
 * observable select flag. State passes through the dirty-bit word mDirtyFlags: setViewModel,
 * invalidateAll and changes to the select flag set bits and request a rebind. executeBindings
 * later takes and clears those bits under the lock and writes only the views whose inputs changed.
 * The select observable is registered as local field 0, so its changes return through
 * onFieldChange.
 */
package com.bririvik.vedioclean.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.bririvik.vedioclean.BR;
import com.bririvik.vedioclean.BR;
import com.bririvik.vedioclean.R;

import adapter.ViewStateBindingAdapter;

public class ItemVipPayBindingImpl extends ItemVipPayBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bit 0x1 marks a change to the select flag, 0x2 a new view model and 0x4 a full invalidation.
     * The constructor's invalidateAll replaces the -1L start value with 0x4, which still passes
     * every mask in executeBindings.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;

        // Index 6 of the mapped view array is tv_money_mark, found by id rather than by a binding
        // tag; no binding expression here writes to it, so its tag is not cleared below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_money_mark, 6);
    }

    public ItemVipPayBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ItemVipPayBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observable local fields, here only viewModel.select in slot 0.
        super(bindingComponent, root, 1
                , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout) bindings[0]
                , (android.widget.LinearLayout) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[4]
        );
        this.itemVipPay.setTag(null);
        this.layoutVipState.setTag(null);
        this.tvAngleCopy.setTag(null);
        this.tvCostPrice.setTag(null);
        this.tvMemberName.setTag(null);
        this.tvShowMoney.setTag(null);
        setRootTag(root);
        // Schedules the first full bind; views are written only when executeBindings runs.
        invalidateAll();
    }

    private boolean onChangeViewModelSelect(ObservableBoolean ViewModelSelect, int fieldId) {
        // Only a BR._all notification sets bit 0x1 and reports a change; any other field id
        // returns false.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, dropping pending 0x1 or 0x2 bits; 0x4 alone passes all
            // three masks in executeBindings, so every view is rewritten anyway.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only BR.viewModel is accepted and cast to GoodInfoWrap, so an object of another type
        // throws ClassCastException; every other id returns false.
        if (BR.viewModel == variableId) {
            setViewModel((com.welsalia.common.data.bean.GoodInfoWrap) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.welsalia.common.data.bean.GoodInfoWrap ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 0x2 passes the 0x7 and 0x6 masks but not 0x4, so a new view model redraws colors
            // and texts without reapplying the paint flags.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the one given to viewModel.select by updateRegistration in executeBindings.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelSelect((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags in one locked step means changes made during this bind set
        // fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelGoodInfoAngleCopy = null;
        boolean viewModelSelectGet = false;
        com.welsalia.common.data.bean.GoodInfoWrap viewModel = mViewModel;
        ObservableBoolean viewModelSelect = null;
        com.welsalia.common.data.bean.GoodInfo viewModelGoodInfo = null;
        int backgroundColor = 0;
        int borderColor = 0;
        java.lang.String stringValueOf = null;
        java.lang.Double viewModelGoodInfoOriginalPrice = null;
        java.lang.String viewModelGoodInfoName = null;
        boolean viewModelGoodInfoAngleCopyEmpty = false;

        if ((dirtyFlags & 0x7L) != 0) {
            if (viewModel != null) {
                // read viewModel.select
                viewModelSelect = viewModel.getSelect();
            }
            // Re-registers slot 0 on each pass so the listener follows the current view model's
            // select observable, or none when it is null.
            updateRegistration(0, viewModelSelect);


            // A missing view model or select observable reads as unselected.
            if ((dirtyFlags & 0x7L) != 0) {
                // read viewModel.select.get()
                viewModelSelectGet = viewModelSelect != null ? viewModelSelect.get() : false;
                if ((dirtyFlags & 0x7L) != 0) {
                    if (viewModelSelectGet) {
                        dirtyFlags |= 0x10L | 0x40L;
                    } else {
                        dirtyFlags |= 0x8L | 0x20L;
                    }
                }
                // The background is the same parsed color in every case; only the border depends
                // on selection, taking the first literal when select is true and the second when
                // false.
                backgroundColor = android.graphics.Color.parseColor("#FF212327");
                borderColor = android.graphics.Color.parseColor(viewModelSelectGet ? "#FFF1E8D7" : "#FF2D2F33");
            }
            // Bit 0x1 alone fails this mask, so a select change recolors the border without
            // rereading the good-info fields.
            if ((dirtyFlags & 0x6L) != 0) {
                // read viewModel.goodInfo
                viewModelGoodInfo = viewModel != null ? viewModel.getGoodInfo() : null;
                if (viewModelGoodInfo != null) {
                    // read viewModel.goodInfo.originalPrice
                    viewModelGoodInfoOriginalPrice = viewModelGoodInfo.getOriginalPrice();

                    // read viewModel.goodInfo.name
                    viewModelGoodInfoName = viewModelGoodInfo.getName();

                    // read viewModel.goodInfo.angleCopy
                    viewModelGoodInfoAngleCopy = viewModelGoodInfo.getAngleCopy();
                }
                stringValueOf = "\uffe5" + viewModelGoodInfoOriginalPrice;
                // True unless the angle copy is exactly the empty string, so a null copy also
                // yields true; this value drives the visibility of layoutVipState below.
                viewModelGoodInfoAngleCopyEmpty = !"".equals(viewModelGoodInfoAngleCopy);
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            ViewStateBindingAdapter.setRoundBackgroundColor(this.itemVipPay, backgroundColor);
            ViewStateBindingAdapter.setRoundBorderColor(this.itemVipPay, borderColor);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            ViewStateBindingAdapter.setVisible(this.layoutVipState, viewModelGoodInfoAngleCopyEmpty, null, null, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAngleCopy, viewModelGoodInfoAngleCopy);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCostPrice, stringValueOf);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMemberName, viewModelGoodInfoName);
            com.welsalia.common.data.bindingadapter.GoodInfoBindingAdapter.bindGoodPrice(this.tvShowMoney, viewModelGoodInfo, null, null);
        }
        // Only a full invalidation reaches this, since the value 16 is constant and no view-model
        // change alters it.
        if ((dirtyFlags & 0x4L) != 0) {
            ViewStateBindingAdapter.setPaintFlags(this.tvCostPrice, 16);
        }
    }
}
