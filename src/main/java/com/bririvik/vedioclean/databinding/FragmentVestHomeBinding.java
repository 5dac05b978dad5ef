/*
 * Abstract binding for fragment_vest_home. It holds the paste and analyse texts, the link field
 * and the recycler view, plus the page and view-model variables, whose setters a subclass
 * implements. All static inflate and bind helpers go through ViewDataBinding with
 * R.layout.fragment_vest_home. The overloads without a component argument pass DataBindingUtil's
 * default component.
 */
package com.bririvik.vedioclean.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bririvik.vedioclean.R;
import com.bririvik.vedioclean.module.home.VestHomeFragment;
import com.bririvik.vedioclean.module.home.VestHomeViewModel;

/**
 * Typed view references and the page and view-model variables for the fragment_vest_home layout: the link field, the
 * paste and analyse buttons and the video-edit grid; the feature cards are bound to the page's click handlers.
 */
public abstract class FragmentVestHomeBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnAnalysis;

  @NonNull
  public final TextView btnPaste;

  @NonNull
  public final EditText etVideoUrl;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Written by the subclass's setPage; null until it is called.
   */
  @Bindable
  protected VestHomeFragment mPage;

  @Bindable
  protected VestHomeViewModel mViewModel;

  /**
   * Parameters follow the fields in alphabetical order and are assigned by position, so the
   * subclass's super call must pass the views in this order.
   */
  public FragmentVestHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnAnalysis, TextView btnPaste, EditText etVideoUrl, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAnalysis = btnAnalysis;
    this.btnPaste = btnPaste;
    this.etVideoUrl = etVideoUrl;
    this.recyclerView = recyclerView;
  }

  public abstract void setPage(@Nullable VestHomeFragment page);

  @Nullable
  public VestHomeFragment getPage() {
    return mPage;
  }

  public abstract void setViewModel(@Nullable VestHomeViewModel viewModel);

  @Nullable
  public VestHomeViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentVestHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the component overload with the default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentVestHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_vest_home and returns its binding; root and attachToRoot
    // work as in LayoutInflater.
    return ViewDataBinding.<FragmentVestHomeBinding>inflateInternal(inflater, R.layout.fragment_vest_home, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentVestHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is neither attached nor given layout params from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentVestHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the overload with a parent, but with a null parent and no attach.
    return ViewDataBinding.<FragmentVestHomeBinding>inflateInternal(inflater, R.layout.fragment_vest_home, null, false, component);
  }

  @NonNull
  public static FragmentVestHomeBinding bind(@NonNull View view) {
    // Expects the root view of fragment_vest_home.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentVestHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding found for this view and layout id to this type.
    return (FragmentVestHomeBinding)bind(component, view, R.layout.fragment_vest_home);
  }
}
