/*
 * Holds typed references to the views of the fragment_vip layout, plus two bindable variables: a
 * VipFragment page and a VipViewModel. It also offers the static factories that build an instance.
 * Every inflate and bind overload ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.fragment_vip. When the caller gives no component, DataBindingUtil's default component
 * is used. The setters are abstract, and the getters just read the protected fields back.
 */
package com.bririvik.vedioclean.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bririvik.vedioclean.R;
import com.bririvik.vedioclean.module.vip.VipFragment;
import com.bririvik.vedioclean.module.vip.VipViewModel;

public abstract class FragmentVipBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgRun;

  @NonNull
  public final ImageView imgRun2;

  @NonNull
  public final ImageView ivAli;

  @NonNull
  public final ImageView ivWechat;

  @NonNull
  public final RelativeLayout layoutAliPay;

  @NonNull
  public final RelativeLayout layoutBottomBtn;

  @NonNull
  public final RelativeLayout layoutWechatPay;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final RecyclerView rvVipClip;

  @NonNull
  public final TextView tvAppProtocol;

  @NonNull
  public final TextView tvAppRecheck;

  /**
   * FragmentVipBindingImpl.setPage writes this field and getPage reads it back; it is null until a
   * page is set.
   */
  @Bindable
  protected VipFragment mPage;

  @Bindable
  protected VipViewModel mViewModel;

  /**
   * Each view argument is stored as-is in a public final field, so every reference stays fixed for
   * the life of the binding. _localFieldCount tells the base class how many observable slots it
   * must track.
   */
  public FragmentVipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgBack, ImageView imgRun, ImageView imgRun2, ImageView ivAli, ImageView ivWechat,
      RelativeLayout layoutAliPay, RelativeLayout layoutBottomBtn, RelativeLayout layoutWechatPay,
      RecyclerView recycleView, RecyclerView rvVipClip, TextView tvAppProtocol,
      TextView tvAppRecheck) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgBack = imgBack;
    this.imgRun = imgRun;
    this.imgRun2 = imgRun2;
    this.ivAli = ivAli;
    this.ivWechat = ivWechat;
    this.layoutAliPay = layoutAliPay;
    this.layoutBottomBtn = layoutBottomBtn;
    this.layoutWechatPay = layoutWechatPay;
    this.recycleView = recycleView;
    this.rvVipClip = rvVipClip;
    this.tvAppProtocol = tvAppProtocol;
    this.tvAppRecheck = tvAppRecheck;
  }

  public abstract void setPage(@Nullable VipFragment page);

  @Nullable
  public VipFragment getPage() {
    return mPage;
  }

  public abstract void setViewModel(@Nullable VipViewModel viewModel);

  @Nullable
  public VipViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Inflates a fresh fragment_vip view. With attachToRoot false, the root only supplies layout
   * parameters and the view comes back unattached.
   */
  @NonNull
  public static FragmentVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component argument is passed straight through to inflateInternal together with the fixed
   * layout id.
   */
  @Deprecated
  @NonNull
  public static FragmentVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentVipBinding>inflateInternal(inflater, R.layout.fragment_vip, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null parent and false, so the returned root view is built without parent layout
   * parameters.
   */
  @Deprecated
  @NonNull
  public static FragmentVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentVipBinding>inflateInternal(inflater, R.layout.fragment_vip, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from fragment_vip instead of inflating a new one.
   */
  @NonNull
  public static FragmentVipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentVipBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentVipBinding)bind(component, view, R.layout.fragment_vip);
  }
}
