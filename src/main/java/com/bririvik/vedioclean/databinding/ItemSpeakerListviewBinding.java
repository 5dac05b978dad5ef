/*
 * Base binding for item_speaker_listview. It has three view fields set once by the constructor and
 * keeps a CustomSpeakerBean variable in a protected field. Static factories inflate or bind the
 * layout. The non-deprecated ones supply the default component and delegate to deprecated forms
 * that pass R.layout.item_speaker_listview to ViewDataBinding. The setter is abstract, so storing
 * an item is left to a subclass.
 */
package com.bririvik.vedioclean.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bririvik.vedioclean.R;
import com.bririvik.vedioclean.data.bean.CustomSpeakerBean;

/**
 * One speaker of the words-to-audio list: its face, its name and a background that marks the selected one; the item
 * is the viewModel variable.
 */
public abstract class ItemSpeakerListviewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivSpeakerFace;

  /**
   * The background container; the subclass fills it from slot 0, the root view.
   */
  @NonNull
  public final LinearLayout llStyleBg;

  @NonNull
  public final TextView tvSpeakerName;

  @Bindable
  protected CustomSpeakerBean mViewModel;

  /**
   * Views arrive already found and stay fixed for the binding's life.
   */
  protected ItemSpeakerListviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivSpeakerFace, LinearLayout llStyleBg, TextView tvSpeakerName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivSpeakerFace = ivSpeakerFace;
    this.llStyleBg = llStyleBg;
    this.tvSpeakerName = tvSpeakerName;
  }

  public abstract void setViewModel(@Nullable CustomSpeakerBean viewModel);

  @Nullable
  public CustomSpeakerBean getViewModel() {
    // Returns the last stored item, or null before any is set.
    return mViewModel;
  }

  @NonNull
  public static ItemSpeakerListviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated root to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemSpeakerListviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemSpeakerListviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSpeakerListviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSpeakerListviewBinding>inflateInternal(inflater, R.layout.item_speaker_listview, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemSpeakerListviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemSpeakerListviewBinding>inflateInternal(inflater, R.layout.item_speaker_listview, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ItemSpeakerListviewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires a view inflated from this layout.
    return (ItemSpeakerListviewBinding)bind(component, view, R.layout.item_speaker_listview);
  }
}
