/*
 * Binds the edit-name dialog's layout. The constructor maps the inflated view tree into a
 * five-slot array, hands the edit field and three text views to the superclass, and forces a first
 * full binding. The cancel and confirm click listeners arrive through setters or setVariable, and
 * each one marks a bit in mDirtyFlags and requests a rebind. executeBindings later snapshots those
 * bits and reattaches only the listeners whose bit, or the full-rebind bit, is set.
 */
package com.bririvik.vedioclean.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bririvik.vedioclean.BR;
import com.bririvik.vedioclean.R;

public class DialogEditnameLayoutBindingImpl extends DialogEditnameLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only views with an id but no binding expression are keyed here, mapping resource id to
        // array slot; slots 0 to 2 are located by mapBindings through their layout tags instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.edit_name, 4);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public DialogEditnameLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots hold the root plus four child views; mapBindings fills the array before the
        // private constructor casts each slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DialogEditnameLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The tags used to locate these views are cleared once the array is built, so those tag
        // values are not left on the views.
        this.mboundView0.setTag(null);
        this.tvCancel.setTag(null);
        this.tvSure.setTag(null);
        setRootTag(root);
        // The constructor ends with a full invalidation so the first executeBindings pass applies
        // both listeners even if no setter has run, in which case the null field values are set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs: the full-rebind bit 0x4 on its own already
                // satisfies both masks in executeBindings (0x4 & 0x5 and 0x4 & 0x6 are non-zero).
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones initial value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // An id this layout does not declare returns false, so a caller can tell the variable was
        // ignored; a value of the wrong type fails the cast with ClassCastException.
        boolean variableSet = true;
        if (BR.onClickCancel == variableId) {
            setOnClickCancel((android.view.View.OnClickListener) variable);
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
    public void setOnClickCancel(@Nullable android.view.View.OnClickListener OnClickCancel) {
        this.mOnClickCancel = OnClickCancel;
        // The field is stored before the bit is set, so a pass triggered by this bit reads the new
        // listener.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.onClickCancel);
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
            // Reading and zeroing under one lock means a setter that runs after this point sets a
            // fresh bit and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onClickCancel = mOnClickCancel;
        android.view.View.OnClickListener onClickConfirm = mOnClickConfirm;
        // Example: after only setOnClickCancel, dirtyFlags is 0x1. 0x1 & 0x5 is non-zero, so
        // tvCancel gets the listener, while 0x1 & 0x6 is zero, so tvSure is left alone.
        if ((dirtyFlags & 0x5L) != 0) {
            this.tvCancel.setOnClickListener(onClickCancel);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.tvSure.setOnClickListener(onClickConfirm);
        }
    }
    // dirty flags: 0x1L onClickCancel, 0x2L onClickConfirm, 0x4L full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
