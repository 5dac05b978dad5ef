/*
 * Abstract binding for the mine layout. It keeps typed references to the layout's rows, labels and
 * images, plus the page and view-model variables, whose setters a concrete subclass implements.
 * Every static inflate and bind overload ends in ViewDataBinding with R.layout.fragment_mine; the
 * shorter forms supply DataBindingUtil's default component. The getters return only the stored
 * variable, which is null until its setter runs.
 */
package com.bririvik.vedioclean.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bririvik.vedioclean.R;
import com.bririvik.vedioclean.module.mine.MineFragment;
import com.bririvik.vedioclean.module.mine.MineViewModel;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

/**
 * The mine page: the login area, the member card, the free-count row and the settings rows, with the page and its
 * view model as variables.
 */
public abstract class FragmentMineBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgIsNew;

  /**
   * A rounded image view from the QMUI library.
   */
  @NonNull
  public final QMUIRadiusImageView ivLogo;

  @NonNull
  public final LinearLayout layoutLogin;

  @NonNull
  public final LinearLayout layoutMemberCont;

  @NonNull
  public final LinearLayout llAboutUs;

  @NonNull
  public final LinearLayout llAccountSet;

  @NonNull
  public final LinearLayout llFeedback;

  @NonNull
  public final LinearLayout llVersionUpdate;

  @NonNull
  public final TextView tvGoUpVersion;

  @NonNull
  public final TextView tvShowName;

  @NonNull
  public final TextView tvUnlock;

  @NonNull
  public final TextView tvVersionName;

  /**
   * Protected so that the subclass's setter can write it; the getter reads it back.
   */
  @Bindable
  protected MineFragment mPage;

  @Bindable
  protected MineViewModel mViewModel;

  /**
   * Parameters follow the fields in alphabetical order and are assigned by position, so the
   * subclass's super call must pass the views in exactly this order or they end up in the wrong
   * fields.
   */
  protected FragmentMineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgIsNew, QMUIRadiusImageView ivLogo, LinearLayout layoutLogin,
      LinearLayout layoutMemberCont, LinearLayout llAboutUs, LinearLayout llAccountSet,
      LinearLayout llFeedback, LinearLayout llVersionUpdate, TextView tvGoUpVersion,
      TextView tvShowName, TextView tvUnlock, TextView tvVersionName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgIsNew = imgIsNew;
    this.ivLogo = ivLogo;
    this.layoutLogin = layoutLogin;
    this.layoutMemberCont = layoutMemberCont;
    this.llAboutUs = llAboutUs;
    this.llAccountSet = llAccountSet;
    this.llFeedback = llFeedback;
    this.llVersionUpdate = llVersionUpdate;
    this.tvGoUpVersion = tvGoUpVersion;
    this.tvShowName = tvShowName;
    this.tvUnlock = tvUnlock;
    this.tvVersionName = tvVersionName;
  }

  public abstract void setPage(@Nullable MineFragment page);

  @Nullable
  public MineFragment getPage() {
    return mPage;
  }

  public abstract void setViewModel(@Nullable MineViewModel viewModel);

  @Nullable
  public MineViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the component overload with the default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is neither attached nor given layout params from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentMineBinding bind(@NonNull View view) {
    // Expects the root view of fragment_mine.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_mine and returns its binding; root and attachToRoot work
    // as in LayoutInflater.
    return ViewDataBinding.<FragmentMineBinding>inflateInternal(inflater, R.layout.fragment_mine, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the overload above, with a null parent and no attach.
    return ViewDataBinding.<FragmentMineBinding>inflateInternal(inflater, R.layout.fragment_mine, null, false, component);
  }

  @Deprecated
  public static FragmentMineBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding found for this view and layout id to this type.
    return (FragmentMineBinding)bind(component, view, R.layout.fragment_mine);
  }
}
