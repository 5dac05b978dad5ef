/*
 * Declares the typed handle for fragment_vest_works. The constructor sets the tab strip, the
 * manager-state text and the pager once as final fields, and the @Bindable page and view model are
 * filled by the subclass's setters. Static inflate and bind overloads without a component forward
 * DataBindingUtil's default component to the deprecated ones, which create the binding with
 * inflateInternal or attach it with bind for this layout id.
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
import androidx.viewpager.widget.ViewPager;

import com.bririvik.vedioclean.R;
import com.bririvik.vedioclean.module.works.VestWorksFragment;
import com.bririvik.vedioclean.module.works.VestWorksViewModel;
import com.google.android.material.tabs.TabLayout;

/**
 * The works tab: the tab strip, the multi-select toggle and the pager of the three lists; the page and its
 * view model are its variables.
 */
public abstract class FragmentVestWorksBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout tab;

  @NonNull
  public final TextView tvManagerState;

  @NonNull
  public final ViewPager viewpager;

  @Bindable
  protected VestWorksFragment mPage;

  @Bindable
  protected VestWorksViewModel mViewModel;

  /**
   * The three views arrive already found by the subclass, in the order tab, tvManagerState,
   * viewpager.
   */
  protected FragmentVestWorksBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabLayout tab, TextView tvManagerState, ViewPager viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tab = tab;
    this.tvManagerState = tvManagerState;
    this.viewpager = viewpager;
  }

  public abstract void setPage(@Nullable VestWorksFragment page);

  @Nullable
  public VestWorksFragment getPage() {
    return mPage;
  }

  public abstract void setViewModel(@Nullable VestWorksViewModel viewModel);

  @Nullable
  public VestWorksViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentVestWorksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the view is returned
    // unattached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentVestWorksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentVestWorksBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentVestWorksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentVestWorksBinding>inflateInternal(inflater, R.layout.fragment_vest_works, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentVestWorksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the inflated view is returned detached and has no container
    // layout parameters.
    return ViewDataBinding.<FragmentVestWorksBinding>inflateInternal(inflater, R.layout.fragment_vest_works, null, false, component);
  }

  @Deprecated
  public static FragmentVestWorksBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that view is the root of fragment_vest_works.
    return (FragmentVestWorksBinding)bind(component, view, R.layout.fragment_vest_works);
  }
}
