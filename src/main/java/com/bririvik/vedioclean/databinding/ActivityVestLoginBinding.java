/*
 * Declares the binding for the login layout: three text views, plus the page object and the login
 * view model as bindable variables. Setters are abstract so the implementation can set its dirty
 * bits and request a rebind, while the getters just return the stored fields. Static factories
 * inflate activity_vest_login or bind an existing view. The short overloads pass the library's
 * default component to the deprecated overloads that take a layout id.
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
import com.bririvik.vedioclean.module.mine.VestLoginActivity;
import com.welsalia.common.module.wechatlogin.AhzyLoginViewModel;

/**
 * The login page: the back button, one login button per channel and the agreement line.
 */
public abstract class ActivityVestLoginBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvLoginQq;

  @NonNull
  public final TextView tvLoginWechat;

  @NonNull
  public final TextView tvUser;

  /**
   * Stored by setPage. The implementation reads it again on each click, so while it is null the
   * clicks do nothing.
   */
  @Bindable
  protected VestLoginActivity mPage;

  /**
   * Stored by setViewModel. Its login channel list decides the visibility passed for each login
   * button.
   */
  @Bindable
  protected AhzyLoginViewModel mViewModel;

  protected ActivityVestLoginBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvLoginQq, TextView tvLoginWechat, TextView tvUser) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvLoginQq = tvLoginQq;
    this.tvLoginWechat = tvLoginWechat;
    this.tvUser = tvUser;
  }

  /**
   * getPage only returns mPage, so an implementation must store the value there and request a
   * rebind.
   */
  public abstract void setPage(@Nullable VestLoginActivity page);

  @Nullable
  public VestLoginActivity getPage() {
    return mPage;
  }

  public abstract void setViewModel(@Nullable AhzyLoginViewModel viewModel);

  @Nullable
  public AhzyLoginViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityVestLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityVestLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityVestLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityVestLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityVestLoginBinding>inflateInternal(inflater, R.layout.activity_vest_login, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityVestLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityVestLoginBinding>inflateInternal(inflater, R.layout.activity_vest_login, null, false, component);
  }

  @Deprecated
  public static ActivityVestLoginBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityVestLoginBinding)bind(component, view, R.layout.activity_vest_login);
  }
}
