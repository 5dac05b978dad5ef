/*
 * Declares the views and variables of the parse preview binding, along with the static ways to
 * create it. Every inflate and bind overload ends in inflateInternal or bind with
 * R.layout.fragment_analysis_video. The overloads without a component pass DataBindingUtil's
 * default one. Subclasses set mPage and mViewModel through the abstract setters, and the getters
 * return those fields.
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

import com.bririvik.vedioclean.R;
import com.bririvik.vedioclean.module.home.AnalysisVideoFragment;
import com.bririvik.vedioclean.module.home.AnalysisVideoViewModel;
import com.video.player.lib.view.VideoPlayerTrackView;
import com.welsalia.frame.view.HeaderLayout;

/**
 * The parse preview (fragment_analysis_video): header, player view, and the page and view-model variables that bind
 * the title and the save button.
 */
public abstract class FragmentAnalysisVideoBinding extends ViewDataBinding {
  @NonNull
  public final HeaderLayout headerLayout;

  @NonNull
  public final VideoPlayerTrackView videoView;

  @Bindable
  protected AnalysisVideoFragment mPage;

  @Bindable
  protected AnalysisVideoViewModel mViewModel;

  public FragmentAnalysisVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HeaderLayout headerLayout, VideoPlayerTrackView videoView) {
    // _localFieldCount is how many observable slots the subclass uses; the subclass shown here
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.headerLayout = headerLayout;
    this.videoView = videoView;
  }

  public abstract void setPage(@Nullable AnalysisVideoFragment page);

  @Nullable
  public AnalysisVideoFragment getPage() {
    return mPage;
  }

  public abstract void setViewModel(@Nullable AnalysisVideoViewModel viewModel);

  @Nullable
  public AnalysisVideoViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentAnalysisVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAnalysisVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // This is the overload the non-deprecated three-argument inflate forwards to.
    return ViewDataBinding.<FragmentAnalysisVideoBinding>inflateInternal(inflater, R.layout.fragment_analysis_video, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAnalysisVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAnalysisVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // It inflates with no parent and without attaching, so the caller must add the root view
    // itself.
    return ViewDataBinding.<FragmentAnalysisVideoBinding>inflateInternal(inflater, R.layout.fragment_analysis_video, null, false, component);
  }

  @NonNull
  public static FragmentAnalysisVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAnalysisVideoBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the mapper which binding class to build for this view.
    return (FragmentAnalysisVideoBinding)bind(component, view, R.layout.fragment_analysis_video);
  }
}
