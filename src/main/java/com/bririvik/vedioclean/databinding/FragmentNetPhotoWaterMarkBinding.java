/*
 * Declares the binding contract for the network photo watermark screen: five view references plus
 * the page and view-model variables. Concrete subclasses implement setPage and setViewModel. The
 * static inflate and bind helpers build or attach a binding for
 * R.layout.fragment_net_photo_water_mark.
 */
package com.bririvik.vedioclean.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bririvik.vedioclean.R;
import com.bririvik.vedioclean.module.works.NetPhotoWaterMarkFragment;
import com.bririvik.vedioclean.module.works.NetPhotoWaterMarkViewModel;
import com.youth.banner.Banner;

public abstract class FragmentNetPhotoWaterMarkBinding extends ViewDataBinding {
  @NonNull
  public final Banner banner;

  @NonNull
  public final TextView btnAnalysis;

  @NonNull
  public final EditText editContent;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final ImageView icLeftBack;

  @Bindable
  protected NetPhotoWaterMarkFragment mPage;

  @Bindable
  protected NetPhotoWaterMarkViewModel mViewModel;

  /**
   * The superclass takes the local field count, meaning how many observable slots a subclass may
   * register. The views come from the layout lookup done by the subclass.
   */
  public FragmentNetPhotoWaterMarkBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Banner banner, TextView btnAnalysis, EditText editContent,
      LinearLayout headerLayout, ImageView icLeftBack) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.btnAnalysis = btnAnalysis;
    this.editContent = editContent;
    this.headerLayout = headerLayout;
    this.icLeftBack = icLeftBack;
  }

  /**
   * Subclasses must store the page and request a rebind so that expressions using it refresh.
   */
  public abstract void setPage(@Nullable NetPhotoWaterMarkFragment page);

  @Nullable
  public NetPhotoWaterMarkFragment getPage() {
    return mPage;
  }

  /**
   * Subclasses must store the view model and request a rebind, and they may re-register its
   * observables.
   */
  public abstract void setViewModel(@Nullable NetPhotoWaterMarkViewModel viewModel);

  @Nullable
  public NetPhotoWaterMarkViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentNetPhotoWaterMarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the application-wide default DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentNetPhotoWaterMarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNetPhotoWaterMarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout into root, attaching it only if attachToRoot is true,
    // and returns the binding for it.
    return ViewDataBinding.<FragmentNetPhotoWaterMarkBinding>inflateInternal(inflater, R.layout.fragment_net_photo_water_mark, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentNetPhotoWaterMarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching.
    return ViewDataBinding.<FragmentNetPhotoWaterMarkBinding>inflateInternal(inflater, R.layout.fragment_net_photo_water_mark, null, false, component);
  }

  public static FragmentNetPhotoWaterMarkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNetPhotoWaterMarkBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds to a view that already holds this layout. The cast assumes the view was inflated from
    // fragment_net_photo_water_mark.
    return (FragmentNetPhotoWaterMarkBinding)bind(component, view, R.layout.fragment_net_photo_water_mark);
  }
}
