/*
 * Concrete binding for the get-times dialog. The constructor maps the root FrameLayout and
 * thirteen children into a fourteen-slot array, passes them to the parent and requests a full
 * first pass. Each of the four listener setters stores its listener, ORs its own bit into
 * mDirtyFlags and asks for a rebind. executeBindings takes and clears the flags under the lock and
 * reattaches a listener only when its bit or the full-rebind bit 0x10 is set. Four clickable views
 * receive listeners: the close image, the double-receive row, the VIP row and the receive button.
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

public class DialogGetTimesBindingImpl extends DialogGetTimesBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Only the nine views with no binding expression are keyed by id here, at slots 5 to 13; slots
    // 1 to 4 hold the clickable views, which mapBindings finds through their layout tags.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.img_bg, 5);
    sViewsWithIds.put(R.id.tv_get_times, 6);
    sViewsWithIds.put(R.id.tv_double_receive, 7);
    sViewsWithIds.put(R.id.img_dialog_shadow, 8);
    sViewsWithIds.put(R.id.img_ribbon_left, 9);
    sViewsWithIds.put(R.id.img_bull_left, 10);
    sViewsWithIds.put(R.id.img_bull_right, 11);
    sViewsWithIds.put(R.id.img_ribbon_right, 12);
    sViewsWithIds.put(R.id.img_cry_face, 13);
  }

  @NonNull
  private final android.widget.FrameLayout mboundView0;

  public DialogGetTimesBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The fourteen slots are the root at 0, four bound views at 1 to 4 and the nine id-only views
    // at 5 to 13.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }

  private DialogGetTimesBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slots feed the parent in alphabetical field order; for example, slot 1 becomes ivClose, 3
    // layoutDoubleReceive, 4 llGoToVip and 2 tvBtnReceive.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[5]
        , (android.widget.ImageView) bindings[10]
        , (android.widget.ImageView) bindings[11]
        , (android.widget.ImageView) bindings[13]
        , (android.widget.ImageView) bindings[8]
        , (android.widget.ImageView) bindings[9]
        , (android.widget.ImageView) bindings[12]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.RelativeLayout) bindings[3]
        , (android.widget.LinearLayout) bindings[4]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[6]
        );
    // The four bound views and the root have their lookup tags removed once they are resolved.
    this.ivClose.setTag(null);
    this.layoutDoubleReceive.setTag(null);
    this.llGoToVip.setTag(null);
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.tvBtnReceive.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x10 on its own matches every mask in executeBindings, so one full pass reapplies all
        // four listeners.
        mDirtyFlags = 0x10L;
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
    // Unknown ids return false; a value that is not a listener fails the cast for a known id.
    boolean variableSet = true;
    if (BR.onClickReceiveDouble == variableId) {
      setOnClickReceiveDouble((android.view.View.OnClickListener) variable);
    }
    else if (BR.onClickReceive == variableId) {
      setOnClickReceive((android.view.View.OnClickListener) variable);
    }
    else if (BR.onClickVip == variableId) {
      setOnClickVip((android.view.View.OnClickListener) variable);
    }
    else if (BR.onClickClose == variableId) {
      setOnClickClose((android.view.View.OnClickListener) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setOnClickReceive(@Nullable android.view.View.OnClickListener OnClickReceive) {
    this.mOnClickReceive = OnClickReceive;
    synchronized(this) {
      // Bits per listener: receive 0x2, receive-double 0x1, VIP 0x4, close 0x8. Each setter ORs
      // only its own bit, so changes accumulate until the next pass.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.onClickReceive);
    super.requestRebind();
  }

  @Override
  public void setOnClickReceiveDouble(
      @Nullable android.view.View.OnClickListener OnClickReceiveDouble) {
    this.mOnClickReceiveDouble = OnClickReceiveDouble;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.onClickReceiveDouble);
    super.requestRebind();
  }

  @Override
  public void setOnClickClose(@Nullable android.view.View.OnClickListener OnClickClose) {
    this.mOnClickClose = OnClickClose;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.onClickClose);
    super.requestRebind();
  }

  @Override
  public void setOnClickVip(@Nullable android.view.View.OnClickListener OnClickVip) {
    this.mOnClickVip = OnClickVip;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.onClickVip);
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
      // Snapshotting and clearing together means a setter running afterwards sets a new bit and
      // triggers another pass instead of being dropped.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    android.view.View.OnClickListener onClickReceiveDouble = mOnClickReceiveDouble;
    android.view.View.OnClickListener onClickReceive = mOnClickReceive;
    android.view.View.OnClickListener onClickVip = mOnClickVip;
    android.view.View.OnClickListener onClickClose = mOnClickClose;

    // Each mask is the listener's bit plus 0x10. Example: after only setOnClickVip, dirtyFlags is
    // 0x4 and only 0x14 matches, so llGoToVip alone gets a new listener and the other three views
    // are untouched.
    if ((dirtyFlags & 0x18L) != 0) {
      this.ivClose.setOnClickListener(onClickClose);
    }
    if ((dirtyFlags & 0x11L) != 0) {
      this.layoutDoubleReceive.setOnClickListener(onClickReceiveDouble);
    }
    if ((dirtyFlags & 0x14L) != 0) {
      this.llGoToVip.setOnClickListener(onClickVip);
    }
    if ((dirtyFlags & 0x12L) != 0) {
      this.tvBtnReceive.setOnClickListener(onClickReceive);
    }
  }
  // dirty flags: 0x1L onClickReceiveDouble, 0x2L onClickReceive, 0x4L onClickVip,
  // 0x8L onClickClose, 0x10L full rebind
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
