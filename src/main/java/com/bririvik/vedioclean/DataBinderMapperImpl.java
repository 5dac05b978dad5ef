/*
 * Finds the binding class for each data-binding layout of the app and checks that an inflated root
 * is the layout it claims to be. The static initializer registers every layout once through add,
 * which fills three tables from the same layout id, name and factory. getDataBinder uses those
 * tables to go from layout id to expected tag and factory. getLayoutId goes from a root's tag back
 * to the layout id. convertBrIdToString turns a BR id into its variable name. All tables are
 * filled once when the class loads and only read afterwards.
 */
package com.bririvik.vedioclean;

import android.util.SparseArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bririvik.vedioclean.databinding.ActivityLookVideoBindingImpl;
import com.bririvik.vedioclean.databinding.ActivityNewMainBindingImpl;
import com.bririvik.vedioclean.databinding.DialogDeleteBindingImpl;
import com.bririvik.vedioclean.databinding.ActivityVestLoginBindingImpl;
import com.bririvik.vedioclean.databinding.DialogEditnameLayoutBindingImpl;
import com.bririvik.vedioclean.databinding.DialogGetFreeNumBindingImpl;
import com.bririvik.vedioclean.databinding.DialogGetTimesBindingImpl;
import com.bririvik.vedioclean.databinding.DialogLoadingLayoutBindingImpl;
import com.bririvik.vedioclean.databinding.DialogLogoutBindingImpl;
import com.bririvik.vedioclean.databinding.DialogProgressLayoutBindingImpl;
import com.bririvik.vedioclean.databinding.DialogSignRewardBindingImpl;
import com.bririvik.vedioclean.databinding.FragmentAnalysisVideoBindingImpl;
import com.bririvik.vedioclean.databinding.FragmentAudioResultBindingImpl;
import com.bririvik.vedioclean.databinding.FragmentChangeVideoMd5BindingImpl;
import com.bririvik.vedioclean.databinding.FragmentNetPhotoWaterMarkBindingImpl;
import com.bririvik.vedioclean.databinding.FragmentVestHomeBindingImpl;
import com.bririvik.vedioclean.databinding.FragmentVestWorkListBindingImpl;
import com.bririvik.vedioclean.databinding.FragmentVestWorksBindingImpl;
import com.bririvik.vedioclean.databinding.FragmentVideoListBindingImpl;
import com.bririvik.vedioclean.databinding.FragmentVideoToAudioBindingImpl;
import com.bririvik.vedioclean.databinding.FragmentWordsToAudioBindingImpl;
import com.bririvik.vedioclean.databinding.ItemClipBindingImpl;
import com.bririvik.vedioclean.databinding.ItemSpeakerListviewBindingImpl;
import com.bririvik.vedioclean.databinding.FragmentAboutUsBindingImpl;
import com.bririvik.vedioclean.databinding.FragmentAccountSettingUpBindingImpl;
import com.bririvik.vedioclean.databinding.FragmentAnalysisNumBindingImpl;
import com.bririvik.vedioclean.databinding.FragmentFeedBackUpBindingImpl;
import com.bririvik.vedioclean.databinding.FragmentMineBindingImpl;
import com.bririvik.vedioclean.databinding.ItemVaudioListviewBindingImpl;
import com.bririvik.vedioclean.databinding.ItemVideoListviewBindingImpl;
import com.bririvik.vedioclean.databinding.LayoutEmptyListviewBindingImpl;
import com.bririvik.vedioclean.databinding.FragmentVipBindingImpl;
import com.bririvik.vedioclean.databinding.ItemVipPayBindingImpl;

import java.util.HashMap;

/**
 * Maps each data-binding layout of the app to its binding class. A layout's root carries the tag
 * "layout/&lt;name&gt;_0"; a new layout with a binding gets one {@code add} line below.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /** Makes the binding of one layout over its inflated root. */
  interface BindingFactory {
    /**
     * Gets the binding component and the inflated root view; the constructor references of the
     * ...BindingImpl classes fit this shape.
     */
    ViewDataBinding create(DataBindingComponent component, View root);
  }

  /**
   * Layout id to the tag its root must carry; for example, R.layout.item_clip maps to
   * "layout/item_clip_0".
   */
  private static final SparseArray<String> TAGS = new SparseArray<>();
  /**
   * Layout id to its factory; a layout missing here has no binding in this mapper, and
   * getDataBinder returns null for it.
   */
  private static final SparseArray<BindingFactory> FACTORIES = new SparseArray<>();
  /**
   * The reverse of TAGS, from tag to layout id, which getLayoutId reads.
   */
  private static final HashMap<String, Integer> LAYOUT_IDS = new HashMap<>();
  /**
   * BR id to variable name, which convertBrIdToString reads; an id with no entry gives null.
   */
  private static final SparseArray<String> BR_NAMES = new SparseArray<>();

  static {
    // Each add must pass the layout's file name exactly, because the expected tag is built from
    // it. If a layout id were added twice, TAGS and FACTORIES would keep only the later entry,
    // while LAYOUT_IDS would keep both tags pointing to that id.
    add(R.layout.activity_look_video, "activity_look_video", ActivityLookVideoBindingImpl::new);
    add(R.layout.activity_new_main, "activity_new_main", ActivityNewMainBindingImpl::new);
    add(R.layout.dialog_delete, "dialog_delete", DialogDeleteBindingImpl::new);
    add(R.layout.activity_vest_login, "activity_vest_login", ActivityVestLoginBindingImpl::new);
    add(R.layout.dialog_editname_layout, "dialog_editname_layout", DialogEditnameLayoutBindingImpl::new);
    add(R.layout.dialog_get_free_num, "dialog_get_free_num", DialogGetFreeNumBindingImpl::new);
    add(R.layout.dialog_get_times, "dialog_get_times", DialogGetTimesBindingImpl::new);
    add(R.layout.dialog_loading_layout, "dialog_loading_layout", DialogLoadingLayoutBindingImpl::new);
    add(R.layout.dialog_logout, "dialog_logout", DialogLogoutBindingImpl::new);
    add(R.layout.dialog_progress_layout, "dialog_progress_layout", DialogProgressLayoutBindingImpl::new);
    add(R.layout.dialog_sign_reward, "dialog_sign_reward", DialogSignRewardBindingImpl::new);
    add(R.layout.fragment_analysis_video, "fragment_analysis_video", FragmentAnalysisVideoBindingImpl::new);
    add(R.layout.fragment_audio_result, "fragment_audio_result", FragmentAudioResultBindingImpl::new);
    add(R.layout.fragment_change_video_md5, "fragment_change_video_md5", FragmentChangeVideoMd5BindingImpl::new);
    add(R.layout.fragment_net_photo_water_mark, "fragment_net_photo_water_mark", FragmentNetPhotoWaterMarkBindingImpl::new);
    add(R.layout.fragment_vest_home, "fragment_vest_home", FragmentVestHomeBindingImpl::new);
    add(R.layout.fragment_vest_work_list, "fragment_vest_work_list", FragmentVestWorkListBindingImpl::new);
    add(R.layout.fragment_vest_works, "fragment_vest_works", FragmentVestWorksBindingImpl::new);
    add(R.layout.fragment_video_list, "fragment_video_list", FragmentVideoListBindingImpl::new);
    add(R.layout.fragment_video_to_audio, "fragment_video_to_audio", FragmentVideoToAudioBindingImpl::new);
    add(R.layout.fragment_words_to_audio, "fragment_words_to_audio", FragmentWordsToAudioBindingImpl::new);
    add(R.layout.item_clip, "item_clip", ItemClipBindingImpl::new);
    add(R.layout.item_speaker_listview, "item_speaker_listview", ItemSpeakerListviewBindingImpl::new);
    add(R.layout.fragment_about_us, "fragment_about_us", FragmentAboutUsBindingImpl::new);
    add(R.layout.fragment_account_setting_up, "fragment_account_setting_up", FragmentAccountSettingUpBindingImpl::new);
    add(R.layout.fragment_analysis_num, "fragment_analysis_num", FragmentAnalysisNumBindingImpl::new);
    add(R.layout.fragment_feed_back_up, "fragment_feed_back_up", FragmentFeedBackUpBindingImpl::new);
    add(R.layout.fragment_mine, "fragment_mine", FragmentMineBindingImpl::new);
    add(R.layout.item_vaudio_listview, "item_vaudio_listview", ItemVaudioListviewBindingImpl::new);
    add(R.layout.item_video_listview, "item_video_listview", ItemVideoListviewBindingImpl::new);
    add(R.layout.layout_empty_listview, "layout_empty_listview", LayoutEmptyListviewBindingImpl::new);
    add(R.layout.fragment_vip, "fragment_vip", FragmentVipBindingImpl::new);
    add(R.layout.item_vip_pay, "item_vip_pay", ItemVipPayBindingImpl::new);

    // Each BR constant needs a line here; a constant left out gets null from convertBrIdToString.
    BR_NAMES.put(BR._all, "_all");
    BR_NAMES.put(BR.onClickCancel, "onClickCancel");
    BR_NAMES.put(BR.onClickClose, "onClickClose");
    BR_NAMES.put(BR.onClickConfirm, "onClickConfirm");
    BR_NAMES.put(BR.onClickReceive, "onClickReceive");
    BR_NAMES.put(BR.onClickReceiveDouble, "onClickReceiveDouble");
    BR_NAMES.put(BR.onClickVip, "onClickVip");
    BR_NAMES.put(BR.onItemClickListener, "onItemClickListener");
    BR_NAMES.put(BR.page, "page");
    BR_NAMES.put(BR.viewModel, "viewModel");
  }

  private static void add(int layoutId, String name, BindingFactory factory) {
    // For example, "fragment_vip" becomes "layout/fragment_vip_0"; only the _0 suffix is
    // registered.
    String tag = "layout/" + name + "_0";
    TAGS.put(layoutId, tag);
    FACTORIES.put(layoutId, factory);
    // Keyed by the full tag string, so a lookup with any other suffix finds nothing.
    LAYOUT_IDS.put(tag, layoutId);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unregistered layout returns null instead of throwing, so the caller can treat it as not
    // handled here.
    BindingFactory factory = FACTORIES.get(layoutId);
    if (factory == null) {
      return null;
    }
    Object tag = view.getTag();
    // A root view without a tag cannot be matched to its layout, so this fails hard instead of
    // returning null.
    if (tag == null) {
      throw new RuntimeException("view must have a tag");
    }
    // TAGS.get(layoutId) cannot be null here, because add fills TAGS and FACTORIES together. A tag
    // that is not an equal String, such as one from another layout, throws with both values in the
    // message.
    if (!TAGS.get(layoutId).equals(tag)) {
      throw new IllegalArgumentException("The tag for " + TAGS.get(layoutId) + " is invalid. Received: " + tag);
    }
    // The checked view itself becomes the binding's root.
    return factory.create(component, view);
  }

  /**
   * Always null, so a layout inflated with several root views gets no binding from this mapper.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // No layout of this app has a <merge> root.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag or an unknown tag ends as 0. For example, "layout/item_clip_0" gives
    // R.layout.item_clip, while "layout/item_clip_1" gives 0.
    Integer id = tag == null ? null : LAYOUT_IDS.get(tag);
    return id == null ? 0 : id;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id that BR_NAMES does not hold.
    return BR_NAMES.get(localId);
  }
}
