/*
 * Exposes the close icon and the three text views of the sign-in reward dialog as final fields,
 * and offers static helpers that inflate dialog_sign_reward or bind one already inflated. The
 * helpers without a component pass DataBindingUtil's default component on to the deprecated
 * helpers that do the work. No variable is bound, so any text or listener on these views has to be
 * set through the fields.
 */
package com.bririvik.vedioclean.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bririvik.vedioclean.R;

/**
 * The views of the daily sign-in dialog (dialog_sign_reward); it declares no bindable variables.
 */
public abstract class DialogSignRewardBinding extends ViewDataBinding {
  /**
   * Like the other view fields, it is assigned once by the constructor.
   */
  @NonNull
  public final ImageView ivDialogClose;

  @NonNull
  public final TextView tvOpenVip;

  @NonNull
  public final TextView tvSignStatus;

  @NonNull
  public final TextView tvTomorrow;

  /**
   * The parameter order differs from the slot order used by the implementation, so each view must
   * go to its matching parameter.
   */
  public DialogSignRewardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivDialogClose, TextView tvOpenVip, TextView tvSignStatus, TextView tvTomorrow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivDialogClose = ivDialogClose;
    this.tvOpenVip = tvOpenVip;
    this.tvSignStatus = tvSignStatus;
    this.tvTomorrow = tvTomorrow;
  }

  @NonNull
  public static DialogSignRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated tree to root; false uses root only for layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogSignRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogSignRewardBinding>inflateInternal(inflater, R.layout.dialog_sign_reward, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSignRewardBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root has no layout params until it is added to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogSignRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogSignRewardBinding>inflateInternal(inflater, R.layout.dialog_sign_reward, null, false, component);
  }

  @NonNull
  public static DialogSignRewardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogSignRewardBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated dialog_sign_reward, because the lookup is keyed by that
    // layout id.
    return (DialogSignRewardBinding)bind(component, view, R.layout.dialog_sign_reward);
  }
}
