/*
 * Holds typed references to the views of the fragment_words_to_audio layout: a text field, two
 * seek bars, a list, and several text and container views. It also carries bindable
 * WordsToAudioFragment page and WordsToAudioViewModel variables. The static inflate and bind
 * overloads each end in ViewDataBinding with R.layout.fragment_words_to_audio. They use
 * DataBindingUtil's default component when none is passed. setPage and setViewModel are abstract,
 * and the getters return the protected fields as they stand.
 */
package com.bririvik.vedioclean.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bririvik.vedioclean.R;
import com.bririvik.vedioclean.module.common.WordsToAudioFragment;
import com.bririvik.vedioclean.module.common.WordsToAudioViewModel;

public abstract class FragmentWordsToAudioBinding extends ViewDataBinding {
  @NonNull
  public final EditText etWordToAudio;

  @NonNull
  public final LinearLayout llBtnGenerate;

  @NonNull
  public final LinearLayout llListenVoice;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final SeekBar speedSeek;

  @NonNull
  public final TextView textViewSpeed;

  @NonNull
  public final TextView textViewVolume;

  @NonNull
  public final TextView tvBtnGenerate;

  @NonNull
  public final TextView tvBtnPaste;

  @NonNull
  public final TextView tvClear;

  @NonNull
  public final TextView tvInformantName;

  @NonNull
  public final TextView tvListenVoice;

  @NonNull
  public final TextView tvWordsSize;

  @NonNull
  public final SeekBar volumeSeek;

  /**
   * Null until something assigns it; getPage returns it without any check.
   */
  @Bindable
  protected WordsToAudioFragment mPage;

  /**
   * Null until something assigns it; getViewModel returns it without any check.
   */
  @Bindable
  protected WordsToAudioViewModel mViewModel;

  /**
   * Each view argument is stored as-is in a public final field, so every reference stays fixed for
   * the life of the binding. _localFieldCount tells the base class how many observable slots it
   * must track.
   */
  public FragmentWordsToAudioBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etWordToAudio, LinearLayout llBtnGenerate, LinearLayout llListenVoice,
      RecyclerView recycleView, SeekBar speedSeek, TextView textViewSpeed, TextView textViewVolume,
      TextView tvBtnGenerate, TextView tvBtnPaste, TextView tvClear, TextView tvInformantName,
      TextView tvListenVoice, TextView tvWordsSize, SeekBar volumeSeek) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etWordToAudio = etWordToAudio;
    this.llBtnGenerate = llBtnGenerate;
    this.llListenVoice = llListenVoice;
    this.recycleView = recycleView;
    this.speedSeek = speedSeek;
    this.textViewSpeed = textViewSpeed;
    this.textViewVolume = textViewVolume;
    this.tvBtnGenerate = tvBtnGenerate;
    this.tvBtnPaste = tvBtnPaste;
    this.tvClear = tvClear;
    this.tvInformantName = tvInformantName;
    this.tvListenVoice = tvListenVoice;
    this.tvWordsSize = tvWordsSize;
    this.volumeSeek = volumeSeek;
  }

  public abstract void setPage(@Nullable WordsToAudioFragment page);

  @Nullable
  public WordsToAudioFragment getPage() {
    return mPage;
  }

  public abstract void setViewModel(@Nullable WordsToAudioViewModel viewModel);

  @Nullable
  public WordsToAudioViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Inflates a fresh fragment_words_to_audio view. With attachToRoot false, the root only supplies
   * layout parameters and the view comes back unattached.
   */
  @NonNull
  public static FragmentWordsToAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component argument is passed straight through to inflateInternal together with the fixed
   * layout id.
   */
  @Deprecated
  @NonNull
  public static FragmentWordsToAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentWordsToAudioBinding>inflateInternal(inflater, R.layout.fragment_words_to_audio, root, attachToRoot, component);
  }

  /**
   * Delegates to the component overload with the default component, which in turn uses a null
   * parent.
   */
  @NonNull
  public static FragmentWordsToAudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentWordsToAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned root view is built without parent layout
    // parameters.
    return ViewDataBinding.<FragmentWordsToAudioBinding>inflateInternal(inflater, R.layout.fragment_words_to_audio, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_words_to_audio instead of inflating a new one.
   */
  @NonNull
  public static FragmentWordsToAudioBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentWordsToAudioBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a ViewDataBinding for this layout id, which is cast to this type here.
    return (FragmentWordsToAudioBinding)bind(component, view, R.layout.fragment_words_to_audio);
  }
}
