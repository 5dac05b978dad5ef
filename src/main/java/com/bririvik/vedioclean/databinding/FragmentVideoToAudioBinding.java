/*
 * Declares the binding type for the fragment_video_to_audio layout. It holds three view fields,
 * set once by the constructor, and two bindable variables in protected fields. Static factories
 * inflate or bind that layout. Each factory without a component argument passes
 * DataBindingUtil.getDefaultComponent() to its deprecated counterpart, which hands the layout id
 * to ViewDataBinding. Both setters are abstract, so the variable fields change only through a
 * subclass; the getters just return what was last stored.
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
import com.bririvik.vedioclean.module.common.VideoToAudioFragment;
import com.bririvik.vedioclean.module.common.VideoToAudioViewModel;
import com.video.player.lib.view.VideoPlayerTrackView;

/**
 * The video-to-audio page: the player, the picked video's duration and size, and the back, pick and extract buttons
 * bound to the page.
 */
public abstract class FragmentVideoToAudioBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvShowDuration;

  @NonNull
  public final TextView tvShowSize;

  @NonNull
  public final VideoPlayerTrackView videoPlayer;

  @Bindable
  protected VideoToAudioFragment mPage;

  @Bindable
  protected VideoToAudioViewModel mViewModel;

  /**
   * The three views arrive already found and are kept in final fields, so they stay fixed for the
   * binding's life; _localFieldCount goes straight to ViewDataBinding.
   */
  protected FragmentVideoToAudioBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvShowDuration, TextView tvShowSize, VideoPlayerTrackView videoPlayer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvShowDuration = tvShowDuration;
    this.tvShowSize = tvShowSize;
    this.videoPlayer = videoPlayer;
  }

  /**
   * Abstract, so the subclass decides whether storing the page schedules a rebind; getPage returns
   * null until a page is set.
   */
  public abstract void setPage(@Nullable VideoToAudioFragment page);

  @Nullable
  public VideoToAudioFragment getPage() {
    return mPage;
  }

  public abstract void setViewModel(@Nullable VideoToAudioViewModel viewModel);

  @Nullable
  public VideoToAudioViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentVideoToAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form with the default component; attachToRoot true adds the
    // inflated root to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentVideoToAudioBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, through the two-argument deprecated form.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentVideoToAudioBinding bind(@NonNull View view) {
    // Binds a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentVideoToAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflating path ends here, which fixes the layout to R.layout.fragment_video_to_audio.
    return ViewDataBinding.<FragmentVideoToAudioBinding>inflateInternal(inflater, R.layout.fragment_video_to_audio, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentVideoToAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentVideoToAudioBinding>inflateInternal(inflater, R.layout.fragment_video_to_audio, null, false, component);
  }

  @Deprecated
  public static FragmentVideoToAudioBinding bind(@NonNull View view, @Nullable Object component) {
    // The result of ViewDataBinding.bind is cast to this type, so the view must come from this
    // layout.
    return (FragmentVideoToAudioBinding)bind(component, view, R.layout.fragment_video_to_audio);
  }
}
