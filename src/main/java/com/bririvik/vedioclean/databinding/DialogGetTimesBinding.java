/*
 * Declares the typed holder for the get-times dialog layout: thirteen final view references, four
 * bindable click-listener fields, and static factories for R.layout.dialog_get_times. Callers set
 * the listeners through the abstract setters. The concrete subclass implements these so that each
 * change is recorded and later applied to the matching view, and the getters return whatever was
 * last stored. The bind and inflate overloads without a component delegate to the deprecated ones
 * using the default DataBindingComponent.
 */
package com.bririvik.vedioclean.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bririvik.vedioclean.R;

public abstract class DialogGetTimesBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgBg;

  @NonNull
  public final ImageView imgBullLeft;

  @NonNull
  public final ImageView imgBullRight;

  @NonNull
  public final ImageView imgCryFace;

  @NonNull
  public final ImageView imgDialogShadow;

  @NonNull
  public final ImageView imgRibbonLeft;

  @NonNull
  public final ImageView imgRibbonRight;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RelativeLayout layoutDoubleReceive;

  @NonNull
  public final LinearLayout llGoToVip;

  @NonNull
  public final TextView tvBtnReceive;

  @NonNull
  public final TextView tvDoubleReceive;

  @NonNull
  public final TextView tvGetTimes;

  @Bindable
  protected android.view.View.OnClickListener mOnClickClose;

  @Bindable
  protected android.view.View.OnClickListener mOnClickReceive;

  @Bindable
  protected android.view.View.OnClickListener mOnClickReceiveDouble;

  @Bindable
  protected android.view.View.OnClickListener mOnClickVip;

  /**
   * Parameters follow the alphabetical order of the field names, and the subclass must match it.
   * Views of the same type, such as the eight images, would be swapped without any error if two
   * arguments were exchanged.
   */
  public DialogGetTimesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgBg, ImageView imgBullLeft, ImageView imgBullRight, ImageView imgCryFace,
      ImageView imgDialogShadow, ImageView imgRibbonLeft, ImageView imgRibbonRight,
      ImageView ivClose, RelativeLayout layoutDoubleReceive, LinearLayout llGoToVip,
      TextView tvBtnReceive, TextView tvDoubleReceive, TextView tvGetTimes) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgBg = imgBg;
    this.imgBullLeft = imgBullLeft;
    this.imgBullRight = imgBullRight;
    this.imgCryFace = imgCryFace;
    this.imgDialogShadow = imgDialogShadow;
    this.imgRibbonLeft = imgRibbonLeft;
    this.imgRibbonRight = imgRibbonRight;
    this.ivClose = ivClose;
    this.layoutDoubleReceive = layoutDoubleReceive;
    this.llGoToVip = llGoToVip;
    this.tvBtnReceive = tvBtnReceive;
    this.tvDoubleReceive = tvDoubleReceive;
    this.tvGetTimes = tvGetTimes;
  }

  /**
   * The implementation stores the listener and marks it dirty; a null listener is accepted and
   * clears the view's click handler on the next binding pass.
   */
  public abstract void setOnClickClose(@Nullable android.view.View.OnClickListener OnClickClose);

  public abstract void setOnClickReceive(@Nullable android.view.View.OnClickListener OnClickReceive);

  public abstract void setOnClickReceiveDouble(
      @Nullable android.view.View.OnClickListener OnClickReceiveDouble);

  public abstract void setOnClickVip(@Nullable android.view.View.OnClickListener OnClickVip);

  /**
   * Returns the stored listener, which stays null until a setter has run.
   */
  @Nullable
  public android.view.View.OnClickListener getOnClickClose() {
    return mOnClickClose;
  }

  @Nullable
  public android.view.View.OnClickListener getOnClickReceive() {
    return mOnClickReceive;
  }

  @Nullable
  public android.view.View.OnClickListener getOnClickReceiveDouble() {
    return mOnClickReceiveDouble;
  }

  @Nullable
  public android.view.View.OnClickListener getOnClickVip() {
    return mOnClickVip;
  }

  public static DialogGetTimesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogGetTimesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogGetTimesBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base-class result; the cast holds only for a view from the get-times layout.
    return (DialogGetTimesBinding)bind(component, view, R.layout.dialog_get_times);
  }

  @Deprecated
  @NonNull
  public static DialogGetTimesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (DialogGetTimesBinding)inflateInternal(inflater, R.layout.dialog_get_times, root, attachToRoot, component);
  }

  @NonNull
  public static DialogGetTimesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogGetTimesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and returns an unattached root.
    return (DialogGetTimesBinding)inflateInternal(inflater, R.layout.dialog_get_times, null, false, component);
  }
}
