/*
 * Declares the audio page's bound views, its page and view-model variables, and the static inflate
 * and bind entry points for fragment_audio_result. The overloads without a component forward to
 * the deprecated ones, passing DataBindingUtil's default component. Those then call
 * inflateInternal or bind with the layout id. The views are handed in by the subclass constructor
 * and stay fixed; only mPage and mViewModel change, through the abstract setters.
 */
package com.bririvik.vedioclean.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bririvik.vedioclean.R;
import com.bririvik.vedioclean.module.works.AudioResultFragment;
import com.bririvik.vedioclean.module.works.AudioResultViewModel;

/**
 * The audio page: the play button, the seek bar and the two times; the page and its view model are its
 * variables.
 */
public abstract class FragmentAudioResultBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivHandlePlay;

  @NonNull
  public final SeekBar speedSeek;

  @NonNull
  public final TextView tvCountTime;

  @NonNull
  public final TextView tvCurrentTime;

  @Bindable
  protected AudioResultFragment mPage;

  @Bindable
  protected AudioResultViewModel mViewModel;

  /**
   * The constructor is protected, so instances come only from a subclass, normally reached through
   * inflate or bind.
   */
  protected FragmentAudioResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivHandlePlay, SeekBar speedSeek, TextView tvCountTime, TextView tvCurrentTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivHandlePlay = ivHandlePlay;
    this.speedSeek = speedSeek;
    this.tvCountTime = tvCountTime;
    this.tvCurrentTime = tvCurrentTime;
  }

  public abstract void setPage(@Nullable AudioResultFragment page);

  @Nullable
  public AudioResultFragment getPage() {
    return mPage;
  }

  public abstract void setViewModel(@Nullable AudioResultViewModel viewModel);

  @Nullable
  public AudioResultViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentAudioResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component to the deprecated four-argument inflate below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentAudioResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps a view that was already inflated from fragment_audio_result, rather than inflating a new
   * one.
   */
  public static FragmentAudioResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAudioResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAudioResultBinding>inflateInternal(inflater, R.layout.fragment_audio_result, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentAudioResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the returned root is not yet in any view hierarchy.
    return ViewDataBinding.<FragmentAudioResultBinding>inflateInternal(inflater, R.layout.fragment_audio_result, null, false, component);
  }

  @Deprecated
  public static FragmentAudioResultBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentAudioResultBinding)bind(component, view, R.layout.fragment_audio_result);
  }
}
