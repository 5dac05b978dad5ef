/*
 * Concrete binding for the free-count dialog. The constructor locates the root LinearLayout and
 * four views by id in a five-slot array and passes them to the abstract parent in its parameter
 * order. The layout binds no variables, so executeBindings only clears the dirty flag and there is
 * no listener state to track.
 */
package com.bririvik.vedioclean.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bririvik.vedioclean.R;

public class DialogGetFreeNumBindingImpl extends DialogGetFreeNumBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Values are array slots: 1 is the look-video text, 2 the free-count text, 3 the open-vip text
    // and 4 the close image; slot 0 is the root.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_look_video, 1);
    sViewsWithIds.put(R.id.tv_free_num, 2);
    sViewsWithIds.put(R.id.tv_open_vip, 3);
    sViewsWithIds.put(R.id.iv_dialog_close, 4);
  }

  @NonNull
  private final LinearLayout mboundView0;

  public DialogGetFreeNumBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private DialogGetFreeNumBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The slots are reordered here to match the parent's parameters: close image (4), free count
    // (2), look video (1), open vip (3).
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[4]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[3]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x1 is the only flag; it makes hasPendingBindings report work until the next
        // executeBindings.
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // There are no observed fields (a count of 0 is passed to the parent), so no change is ever
    // reported.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flags: 0x1L full rebind
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
