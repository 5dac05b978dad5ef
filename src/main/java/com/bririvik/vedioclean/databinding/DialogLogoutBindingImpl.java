/*
 * Applies the confirm dialog's close and confirm listeners. Each setter stores its listener, sets
 * its dirty bit and requests a rebind. executeBindings snapshots and clears the bits under the
 * lock, then sets only the listeners that changed, or both on a full rebind. tv1 and tv2 are found
 * by id and never bound.
 */
package com.bririvik.vedioclean.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bririvik.vedioclean.BR;
import com.bririvik.vedioclean.R;

/**
 * Binds the cancel and confirm texts to the dialog's two click listeners; the four texts are only exposed as views.
 */
public class DialogLogoutBindingImpl extends DialogLogoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv1, 3);
        // tv1 and tv2 take slots 3 and 4 by id. Slots 1 and 2, the two clickable texts, are found
        // by their binding tags.
        sViewsWithIds.put(R.id.tv2, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public DialogLogoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DialogLogoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from field order: bindings[1] becomes tv3 and bindings[2] becomes
        // tv4, the two clickable texts.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tv3.setTag(null);
        // Only tagged views have their tags cleared, because tv1 and tv2 were found by id.
        this.tv4.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Unknown ids return false, so the caller knows the variable is not on this layout.
        if (BR.onClickClose == variableId) {
            setOnClickClose((android.view.View.OnClickListener) variable);
        }
        else if (BR.onClickConfirm == variableId) {
            setOnClickConfirm((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnClickClose(@Nullable android.view.View.OnClickListener OnClickClose) {
        this.mOnClickClose = OnClickClose;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.onClickClose);
        super.requestRebind();
    }
    @Override
    public void setOnClickConfirm(@Nullable android.view.View.OnClickListener OnClickConfirm) {
        this.mOnClickConfirm = OnClickConfirm;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.onClickConfirm);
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
            // Clearing under the lock lets a setter that runs meanwhile set a new bit and cause
            // another pass.
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onClickClose = mOnClickClose;
        android.view.View.OnClickListener onClickConfirm = mOnClickConfirm;
        // Mask 0x5 means close changed or full rebind. For example, flags 0x3 after both setters
        // pass both checks and set both listeners in one pass.
        if ((dirtyFlags & 0x5L) != 0) {
            this.tv3.setOnClickListener(onClickClose);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // A null confirm listener here removes any earlier one from tv4.
            this.tv4.setOnClickListener(onClickConfirm);
        }
    }
    // dirty flag: 0x1L onClickClose, 0x2L onClickConfirm, 0x4L full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
