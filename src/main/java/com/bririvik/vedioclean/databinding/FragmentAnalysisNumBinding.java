/*
 * Declares the free-count page's four text views and two bindable variables, the page and its view
 * model, each with a getter and an abstract setter. Static helpers inflate fragment_analysis_num
 * or bind a view already inflated. The overloads without a component pass DataBindingUtil's
 * default component on to the deprecated ones, which call inflateInternal or bind with the layout
 * id.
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
import com.bririvik.vedioclean.module.newview.AnalysisNumFragment;
import com.bririvik.vedioclean.module.newview.AnalysisNumViewModel;

/**
 * The free-count page: the count, and the sign-in, reward-video and rating tasks with their buttons.
 */
public abstract class FragmentAnalysisNumBinding extends ViewDataBinding {
  /**
   * Like the other view fields, it is final and set once in the constructor.
   */
  @NonNull
  public final TextView tvFreeNum;

  @NonNull
  public final TextView tvPraise;

  @NonNull
  public final TextView tvSign;

  @NonNull
  public final TextView tvWatchVideo;

  /**
   * Kept in a protected field so subclasses can read it; getPage returns it as stored.
   */
  @Bindable
  protected AnalysisNumFragment mPage;

  @Bindable
  protected AnalysisNumViewModel mViewModel;

  /**
   * The parameters follow the field order: count, rating, sign-in, video.
   */
  protected FragmentAnalysisNumBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvFreeNum, TextView tvPraise, TextView tvSign, TextView tvWatchVideo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvFreeNum = tvFreeNum;
    this.tvPraise = tvPraise;
    this.tvSign = tvSign;
    this.tvWatchVideo = tvWatchVideo;
  }

  /**
   * Abstract; the subclass decides how a new page is stored and bound.
   */
  public abstract void setPage(@Nullable AnalysisNumFragment page);

  @Nullable
  public AnalysisNumFragment getPage() {
    return mPage;
  }

  /**
   * Abstract like setPage; getViewModel returns whatever was last stored in mViewModel.
   */
  public abstract void setViewModel(@Nullable AnalysisNumViewModel viewModel);

  @Nullable
  public AnalysisNumViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentAnalysisNumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the tree to root; false uses root only for layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentAnalysisNumBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root starts with no layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentAnalysisNumBinding bind(@NonNull View view) {
    // Uses DataBindingUtil's default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAnalysisNumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAnalysisNumBinding>inflateInternal(inflater, R.layout.fragment_analysis_num, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentAnalysisNumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAnalysisNumBinding>inflateInternal(inflater, R.layout.fragment_analysis_num, null, false, component);
  }

  @Deprecated
  public static FragmentAnalysisNumBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated fragment_analysis_num, because the lookup is keyed by
    // that layout id.
    return (FragmentAnalysisNumBinding)bind(component, view, R.layout.fragment_analysis_num);
  }
}
