/*
 * Holds typed references to the views of the item_vip_pay layout and one GoodInfoWrap model for a
 * concrete subclass to apply. The constructor stores the seven view references it receives in
 * parameter order. The static inflate and bind factories resolve the layout by its id through
 * ViewDataBinding, using the default DataBindingUtil component unless one is passed.
 */
package com.bririvik.vedioclean.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welsalia.common.data.bean.GoodInfoWrap;
import com.bririvik.vedioclean.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;

public abstract class ItemVipPayBinding extends ViewDataBinding {

  @NonNull
  public final QMUIRoundLinearLayout itemVipPay;

  @NonNull
  public final LinearLayout layoutVipState;

  @NonNull
  public final TextView tvAngleCopy;

  @NonNull
  public final TextView tvCostPrice;

  @NonNull
  public final TextView tvMemberName;

  @NonNull
  public final TextView tvMoneyMark;

  @NonNull
  public final TextView tvShowMoney;

  /**
   * Null until setViewModel is called; getViewModel returns the same reference unchanged.
   */
  @Bindable
  protected GoodInfoWrap mViewModel;

  /**
   * Each view argument must be the view for its parameter. Five of them are TextViews, so a
   * swapped pair still compiles but puts text in the wrong place.
   */
  public ItemVipPayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      QMUIRoundLinearLayout itemVipPay, LinearLayout layoutVipState, TextView tvAngleCopy,
      TextView tvCostPrice, TextView tvMemberName, TextView tvMoneyMark, TextView tvShowMoney) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemVipPay = itemVipPay;
    this.layoutVipState = layoutVipState;
    this.tvAngleCopy = tvAngleCopy;
    this.tvCostPrice = tvCostPrice;
    this.tvMemberName = tvMemberName;
    this.tvMoneyMark = tvMoneyMark;
    this.tvShowMoney = tvShowMoney;
  }

  /**
   * Implementations are expected to store the model in mViewModel so that getViewModel returns it.
   */
  public abstract void setViewModel(@Nullable GoodInfoWrap viewModel);

  @Nullable
  public GoodInfoWrap getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemVipPayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component held by DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemVipPayBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ItemVipPayBinding bind(@NonNull View view) {
    // Attaches a binding to a view already inflated from item_vip_pay instead of inflating a new
    // one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemVipPayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Pass attachToRoot false from a RecyclerView adapter, because the list adds the row itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_vip_pay, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemVipPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // inflate(inflater) lands here with a null root and attachToRoot false.
    return ViewDataBinding.<ItemVipPayBinding>inflateInternal(inflater, R.layout.item_vip_pay, null, false, component);
  }

  @Deprecated
  public static ItemVipPayBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view was inflated from item_vip_pay.
    return (ItemVipPayBinding)bind(component, view, R.layout.item_vip_pay);
  }
}
