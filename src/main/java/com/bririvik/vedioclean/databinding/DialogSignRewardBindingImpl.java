/*
 * Finds the dialog's views after inflation, hands four of them to the base class and keeps the
 * root for itself. With no variables and no observed fields, a binding pass only clears the dirty
 * flag and changes nothing on the views.
 */
package com.bririvik.vedioclean.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bririvik.vedioclean.R;

/**
 * Maps the views of dialog_sign_reward by id; the layout has no variables, so nothing is bound.
 */
public class DialogSignRewardBindingImpl extends DialogSignRewardBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Each id maps to a slot in the bindings array: close 1, status 2, tomorrow 3, VIP 4. Slot 0
    // is the root.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.iv_dialog_close, 1);
    sViewsWithIds.put(R.id.tv_sign_status, 2);
    sViewsWithIds.put(R.id.tv_tomorrow, 3);
    sViewsWithIds.put(R.id.tv_open_vip, 4);
  }

  @NonNull
  private final android.widget.RelativeLayout mboundView0;

  public DialogSignRewardBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Five slots, the root plus the four ids above; if the layout's ids change, this count and the
    // map must change with them.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private DialogSignRewardBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Zero observed fields. The slots are reordered to fit the base constructor; for example, slot
    // 4 (tv_open_vip) goes to tvOpenVip, the second view parameter.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        );
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    // Clears the root's tag once mapping is done; setRootTag then marks the root as belonging to
    // this binding.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Schedules a first binding pass, so hasPendingBindings reports true until that pass runs.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 0x1 is the only flag, and executeBindings clears it.
      mDirtyFlags = 0x1L;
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
    // The layout declares no variables.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable is registered, so no field change ever requests a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  // dirty flags: 0x1L full rebind
  private long mDirtyFlags = 0xffffffffffffffffL;
}
