/*
 * Abstract binding for the feedback layout. It holds typed references to the two edit fields and
 * the submit text, plus the page and view-model variables, whose setters a subclass implements.
 * All static inflate and bind overloads go through ViewDataBinding with
 * R.layout.fragment_feed_back_up, and the shorter forms pass DataBindingUtil's default component.
 * The getters only return what the setters stored, which is null until a setter runs.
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

import com.bririvik.vedioclean.R;
import com.bririvik.vedioclean.module.mine.FeedBackUpFragment;
import com.welsalia.common.module.mine.feedback.FeedbackViewModel;

/**
 * The feedback page: the back button, the message and phone fields and the submit button.
 */
public abstract class FragmentFeedBackUpBinding extends ViewDataBinding {
  @NonNull
  public final EditText edMessage;

  @NonNull
  public final EditText edPhone;

  @NonNull
  public final TextView tvSubmit;

  /**
   * Written by the subclass's setPage, which also sets a dirty bit and calls
   * notifyPropertyChanged.
   */
  @Bindable
  protected FeedBackUpFragment mPage;

  @Bindable
  protected FeedbackViewModel mViewModel;

  /**
   * Called by the subclass with views it has already cast from the mapped array; _localFieldCount
   * is the number of observables that subclass watches.
   */
  protected FragmentFeedBackUpBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText edMessage, EditText edPhone, TextView tvSubmit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edMessage = edMessage;
    this.edPhone = edPhone;
    this.tvSubmit = tvSubmit;
  }

  public abstract void setPage(@Nullable FeedBackUpFragment page);

  @Nullable
  public FeedBackUpFragment getPage() {
    return mPage;
  }

  public abstract void setViewModel(@Nullable FeedbackViewModel viewModel);

  @Nullable
  public FeedbackViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentFeedBackUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component comes from DataBindingUtil and may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentFeedBackUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps a view that has already been inflated; the view is expected to be the root of this
   * layout.
   */
  public static FragmentFeedBackUpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentFeedBackUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding; root and attachToRoot behave as
    // they do in LayoutInflater.
    return ViewDataBinding.<FragmentFeedBackUpBinding>inflateInternal(inflater, R.layout.fragment_feed_back_up, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentFeedBackUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root's layout params are not resolved against a container and the view
    // is not attached.
    return ViewDataBinding.<FragmentFeedBackUpBinding>inflateInternal(inflater, R.layout.fragment_feed_back_up, null, false, component);
  }

  @Deprecated
  public static FragmentFeedBackUpBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentFeedBackUpBinding)bind(component, view, R.layout.fragment_feed_back_up);
  }
}
