/*
 * Declares the change-MD5 page binding: five views passed in by the subclass constructor, the page
 * and view-model variables, and static entry points that inflate or bind
 * fragment_change_video_md5. The entry points without a component supply DataBindingUtil's default
 * component. They forward to the deprecated overloads, which call inflateInternal or bind with the
 * layout id. mPage and mViewModel change only through the abstract setters; the getters just
 * return them.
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
import com.bririvik.vedioclean.module.common.ChangeVideoMd5Fragment;
import com.bririvik.vedioclean.module.common.ChangeVideoMd5ViewModel;
import com.video.player.lib.view.VideoPlayerTrackView;

/**
 * The change-MD5 page: the player, the picked video's duration and size, its MD5 before and after, and the back,
 * pick, change and save buttons bound to the page.
 */
public abstract class FragmentChangeVideoMd5Binding extends ViewDataBinding {
  @NonNull
  public final TextView tvAfterMd5;

  @NonNull
  public final TextView tvBeforeMd5;

  @NonNull
  public final TextView tvShowDuration;

  @NonNull
  public final TextView tvShowSize;

  @NonNull
  public final VideoPlayerTrackView videoPlayer;

  @Bindable
  protected ChangeVideoMd5Fragment mPage;

  @Bindable
  protected ChangeVideoMd5ViewModel mViewModel;

  /**
   * The views arrive in parameter order and are kept as final fields, while _localFieldCount is
   * passed to ViewDataBinding unchanged.
   */
  protected FragmentChangeVideoMd5Binding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvAfterMd5, TextView tvBeforeMd5, TextView tvShowDuration, TextView tvShowSize,
      VideoPlayerTrackView videoPlayer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvAfterMd5 = tvAfterMd5;
    this.tvBeforeMd5 = tvBeforeMd5;
    this.tvShowDuration = tvShowDuration;
    this.tvShowSize = tvShowSize;
    this.videoPlayer = videoPlayer;
  }

  public abstract void setPage(@Nullable ChangeVideoMd5Fragment page);

  @Nullable
  public ChangeVideoMd5Fragment getPage() {
    return mPage;
  }

  public abstract void setViewModel(@Nullable ChangeVideoMd5ViewModel viewModel);

  @Nullable
  public ChangeVideoMd5ViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentChangeVideoMd5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The non-deprecated form forwards to the four-argument overload using the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentChangeVideoMd5Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentChangeVideoMd5Binding bind(@NonNull View view) {
    // Wraps a view that was already inflated from fragment_change_video_md5.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentChangeVideoMd5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentChangeVideoMd5Binding>inflateInternal(inflater, R.layout.fragment_change_video_md5, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentChangeVideoMd5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller places the root itself.
    return ViewDataBinding.<FragmentChangeVideoMd5Binding>inflateInternal(inflater, R.layout.fragment_change_video_md5, null, false, component);
  }

  @Deprecated
  public static FragmentChangeVideoMd5Binding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the mapper which binding class to build for this view.
    return (FragmentChangeVideoMd5Binding)bind(component, view, R.layout.fragment_change_video_md5);
  }
}
