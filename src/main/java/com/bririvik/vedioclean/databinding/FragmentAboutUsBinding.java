/*
 * Declares the about page's version text view and two bindable variables: the page, which receives
 * the back click, and the view model, which supplies the version. Each variable has a getter and
 * an abstract setter that the implementation fills in. Static helpers inflate fragment_about_us or
 * bind one already inflated; the helpers without a component go through DataBindingUtil's default
 * component to the deprecated ones.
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
import com.bririvik.vedioclean.module.mine.AboutUsFragment;
import com.bririvik.vedioclean.module.mine.MineViewModel;

/**
 * The about page: the back button and the version line.
 */
public abstract class FragmentAboutUsBinding extends ViewDataBinding {
  /**
   * Set once in the constructor; the implementation writes the version text into it.
   */
  @NonNull
  public final TextView tvVersion;

  /**
   * The click callback reads this field when a click happens, so while it is null, clicks do
   * nothing.
   */
  @Bindable
  protected AboutUsFragment mPage;

  /**
   * Source of the versionInfo LiveData that the implementation observes.
   */
  @Bindable
  protected MineViewModel mViewModel;

  protected FragmentAboutUsBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvVersion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvVersion = tvVersion;
  }

  /**
   * Must be set before the back button can react.
   */
  public abstract void setPage(@Nullable AboutUsFragment page);

  @Nullable
  public AboutUsFragment getPage() {
    return mPage;
  }

  /**
   * Setting a new view model makes the implementation re-read versionInfo and move its observation
   * to the new LiveData.
   */
  public abstract void setViewModel(@Nullable MineViewModel viewModel);

  @Nullable
  public MineViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentAboutUsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAboutUsBinding>inflateInternal(inflater, R.layout.fragment_about_us, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAboutUsBinding>inflateInternal(inflater, R.layout.fragment_about_us, null, false, component);
  }

  @Deprecated
  public static FragmentAboutUsBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated fragment_about_us.
    return (FragmentAboutUsBinding)bind(component, view, R.layout.fragment_about_us);
  }
}
