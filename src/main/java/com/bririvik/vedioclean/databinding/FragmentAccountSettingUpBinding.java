/*
 * Declares the account settings page's deletion and sign-out text views and two bindable
 * variables: the page, which receives the clicks, and the account settings view model. Each
 * variable has a getter and an abstract setter for the implementation. Static helpers inflate
 * fragment_account_setting_up or bind one already inflated. The helpers without a component pass
 * DataBindingUtil's default component to the deprecated ones, which call inflateInternal or bind
 * with the layout id.
 */
package com.bririvik.vedioclean.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bririvik.vedioclean.R;
import com.bririvik.vedioclean.module.mine.AccountSettingUpFragment;
import com.welsalia.common.module.mine.accountsetting.AccountSettingViewModel;

/**
 * The account settings page: the back button, the sign-out row and the account-deletion row.
 */
public abstract class FragmentAccountSettingUpBinding extends ViewDataBinding {
  /**
   * Set once in the constructor; the implementation gives it click source id 3.
   */
  @NonNull
  public final TextView tvDeleteAccount;

  /**
   * Set once in the constructor; the implementation gives it click source id 2.
   */
  @NonNull
  public final TextView tvLogout;

  /**
   * Read again at each click, so it can be set or replaced after inflation.
   */
  @Bindable
  protected AccountSettingUpFragment mPage;

  @Bindable
  protected AccountSettingViewModel mViewModel;

  /**
   * The parameters follow the field order: the deletion row first, then the sign-out row.
   */
  protected FragmentAccountSettingUpBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvDeleteAccount, TextView tvLogout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvDeleteAccount = tvDeleteAccount;
    this.tvLogout = tvLogout;
  }

  /**
   * Must be set before any of the three buttons can react.
   */
  public abstract void setPage(@Nullable AccountSettingUpFragment page);

  @Nullable
  public AccountSettingUpFragment getPage() {
    return mPage;
  }

  public abstract void setViewModel(@Nullable AccountSettingViewModel viewModel);

  @Nullable
  public AccountSettingViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentAccountSettingUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the tree to root; false uses root only for layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentAccountSettingUpBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentAccountSettingUpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAccountSettingUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAccountSettingUpBinding>inflateInternal(inflater, R.layout.fragment_account_setting_up, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentAccountSettingUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAccountSettingUpBinding>inflateInternal(inflater, R.layout.fragment_account_setting_up, null, false, component);
  }

  @Deprecated
  public static FragmentAccountSettingUpBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated fragment_account_setting_up.
    return (FragmentAccountSettingUpBinding)bind(component, view, R.layout.fragment_account_setting_up);
  }
}
