/*
 * Base binding for the activity_look_video layout: it exposes the player view and the page
 * variable. Its static inflate and bind methods pass R.layout.activity_look_video to
 * ViewDataBinding, which leaves the mapper to create the concrete binding. The overloads without a
 * component pass DataBindingUtil.getDefaultComponent() to the deprecated overloads that take one.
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
import com.bririvik.vedioclean.module.works.LookVideoActivity;
import com.video.player.lib.view.VideoPlayerTrackView;

/**
 * The player page: the player view and a back button; the page is its variable.
 */
public abstract class ActivityLookVideoBinding extends ViewDataBinding {
  @NonNull
  public final VideoPlayerTrackView videoPlayer;

  /**
   * Read by getPage; nothing in this class writes it.
   */
  @Bindable
  protected LookVideoActivity mPage;

  protected ActivityLookVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      VideoPlayerTrackView videoPlayer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.videoPlayer = videoPlayer;
  }

  public abstract void setPage(@Nullable LookVideoActivity page);

  /**
   * Returns mPage as it stands, which is null until something assigns it.
   */
  @Nullable
  public LookVideoActivity getPage() {
    return mPage;
  }

  @NonNull
  public static ActivityLookVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityLookVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds a view that is already inflated; its root must carry the tag
   * "layout/activity_look_video_0", or DataBinderMapperImpl throws.
   */
  public static ActivityLookVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLookVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout under root and asks the mapper for its binding; with attachToRoot true,
    // the inflated view is also added to root.
    return ViewDataBinding.<ActivityLookVideoBinding>inflateInternal(inflater, R.layout.activity_look_video, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityLookVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the caller adds the returned root view itself.
    return ViewDataBinding.<ActivityLookVideoBinding>inflateInternal(inflater, R.layout.activity_look_video, null, false, component);
  }

  @Deprecated
  public static ActivityLookVideoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the mapper returns this layout's binding for a view with the matching
    // tag.
    return (ActivityLookVideoBinding)bind(component, view, R.layout.activity_look_video);
  }
}
