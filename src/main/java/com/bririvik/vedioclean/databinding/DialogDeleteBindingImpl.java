/*
 * Applies the delete dialog's two click listeners. Each setter stores its listener, sets its own
 * dirty bit and requests a rebind. executeBindings snapshots and clears the bits under the lock,
 * then sets only the listeners whose own bit or the full-rebind bit is set.
 */
package com.bririvik.vedioclean.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bririvik.vedioclean.BR;
import com.bririvik.vedioclean.R;

/**
 * Binds the cancel and confirm buttons of the delete dialog to their click listeners.
 */
public class DialogDeleteBindingImpl extends DialogDeleteBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slots 1 and 2 are the buttons, found by their binding tags; the question is found by id.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_title, 3);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public DialogDeleteBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Four slots: 0 is the root, 1 cancel, 2 confirm and 3 the question.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private DialogDeleteBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.tvCancel.setTag(null);
    this.tvSure.setTag(null);
    setRootTag(root);
    // Makes sure the first pass applies both listeners, even null ones, when the setters are never
    // called.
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Ids that are not on this layout return false, so a caller setting variables generically can
    // tell they were ignored.
    if (BR.onClickCancel == variableId) {
      setOnClickCancel((View.OnClickListener) variable);
    } else if (BR.onClickConfirm == variableId) {
      setOnClickConfirm((View.OnClickListener) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setOnClickCancel(@Nullable View.OnClickListener OnClickCancel) {
    this.mOnClickCancel = OnClickCancel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.onClickCancel);
    super.requestRebind();
  }

  @Override
  public void setOnClickConfirm(@Nullable View.OnClickListener OnClickConfirm) {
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
      // Clearing inside the lock means a setter called while bindings run sets a fresh bit and
      // triggers another pass, so its change is not lost.
      mDirtyFlags = 0;
    }
    View.OnClickListener onClickCancel = mOnClickCancel;
    View.OnClickListener onClickConfirm = mOnClickConfirm;
    // Mask 0x5 means cancel changed or full rebind. For example, after only setOnClickConfirm the
    // flags are 0x2, so this check fails and the cancel listener stays as it was.
    if ((dirtyFlags & 0x5L) != 0) {
      this.tvCancel.setOnClickListener(onClickCancel);
    }
    if ((dirtyFlags & 0x6L) != 0) {
      // Mask 0x6 means confirm changed or full rebind. Passing null here removes any earlier
      // confirm listener.
      this.tvSure.setOnClickListener(onClickConfirm);
    }
  }

  // dirty flags: 0x1L onClickCancel, 0x2L onClickConfirm, 0x4L full rebind
  private long mDirtyFlags = 0xffffffffffffffffL;
}
