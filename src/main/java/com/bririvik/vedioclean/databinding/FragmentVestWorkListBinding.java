/*
 * Declares the typed handle for the fragment_vest_work_list layout. The card and recycler fields
 * are fixed at construction, while the page and view model are held for the subclass's setters to
 * fill. The non-deprecated static inflate and bind overloads pass DataBindingUtil's default
 * component on to the deprecated ones, which call inflateInternal or bind with this layout id.
 */
package com.bririvik.vedioclean.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bririvik.vedioclean.R;
import com.bririvik.vedioclean.module.works.list.VestWorkListFragment;
import com.bririvik.vedioclean.module.works.list.VestWorkListViewModel;

/**
 * One works list: the rows and the delete bar shown in multi-select; the page and its view model are its
 * variables.
 */
public abstract class FragmentVestWorkListBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final RecyclerView recyclerView;

  @Bindable
  protected VestWorkListFragment mPage;

  @Bindable
  protected VestWorkListViewModel mViewModel;

  /**
   * The subclass has already located the views before passing them in; _localFieldCount is the
   * number of observable fields the subclass tracks.
   */
  protected FragmentVestWorkListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.recyclerView = recyclerView;
  }

  public abstract void setPage(@Nullable VestWorkListFragment page);

  @Nullable
  public VestWorkListFragment getPage() {
    return mPage;
  }

  public abstract void setViewModel(@Nullable VestWorkListViewModel viewModel);

  @Nullable
  public VestWorkListViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentVestWorkListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the view is added to root; with false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentVestWorkListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root view gets no layout parameters from a container and is not
    // attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentVestWorkListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentVestWorkListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentVestWorkListBinding>inflateInternal(inflater, R.layout.fragment_vest_work_list, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentVestWorkListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentVestWorkListBinding>inflateInternal(inflater, R.layout.fragment_vest_work_list, null, false, component);
  }

  @Deprecated
  public static FragmentVestWorkListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that view is the root of fragment_vest_work_list.
    return (FragmentVestWorkListBinding)bind(component, view, R.layout.fragment_vest_work_list);
  }
}
