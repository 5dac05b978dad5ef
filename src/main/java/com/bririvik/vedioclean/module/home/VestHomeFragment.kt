/*
 * Hosts the home screen, which turns a pasted or clipboard link into a signed analysis request and
 * offers editing tools through a four-column grid of clip entries. Tapping a grid entry saves its
 * two menu indices, asks for storage permission, and opens a media picker on approval; the
 * picker's result carries those indices into the video clip editor, after which they are reset. On
 * each resume a delayed clipboard check may offer a dialog, whose analysis button re-reads the
 * clipboard and shares analyzeVideoUrl with the manual Analysis button. Success routes the parsed
 * result either to a photo screen or to a video analysis screen.
 */
package com.bririvik.vedioclean.module.home

import android.Manifest
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.GridLayoutManager
import com.welsalia.base.arch.list.ListHelper
import com.welsalia.base.arch.list.adapter.BaseViewHolder
import com.welsalia.base.arch.list.adapter.CommonAdapter
import com.welsalia.common.util.AdConfigUtils
import com.welsalia.permission.PermissionHelper
import com.alibaba.fastjson.JSON
import com.bririvik.vedioclean.MyApplication
import com.bririvik.vedioclean.BR
import com.bririvik.vedioclean.R
import com.bririvik.vedioclean.data.bean.ClipInfo
import com.bririvik.vedioclean.data.bean.WaterMarkNumModel
import com.bririvik.vedioclean.databinding.DialogSignRewardBinding
import com.bririvik.vedioclean.databinding.FragmentVestHomeBinding
import com.bririvik.vedioclean.module.base.MYBaseFragment
import com.bririvik.vedioclean.module.common.ChangeVideoMd5Fragment
import com.bririvik.vedioclean.module.common.VideoToAudioFragment
import com.bririvik.vedioclean.module.common.WordsToAudioFragment
import com.bririvik.vedioclean.module.dialog.ClipBoardDialog
import com.bririvik.vedioclean.module.dialog.ProgressDialogHelper
import com.bririvik.vedioclean.module.main.NewMainActivity
import com.bririvik.vedioclean.module.vip.VipFragment
import com.bririvik.vedioclean.module.works.NetPhotoWaterMarkFragment
import com.bririvik.vedioclean.util.ClipboardUtil
import com.bririvik.vedioclean.util.CryptoUtils
import com.bririvik.vedioclean.util.VideoUrlUtils
import com.bririvik.vedioclean.util.WaterMarkNumUtils
import com.bririvik.vedioclean.util.throttleClick
import com.huawei.hms.ui.SafeIntent
import com.huawei.hms.videoeditor.ui.mediaeditor.VideoClipsActivity
import com.huawei.hms.videoeditor.ui.mediapick.activity.MediaPickActivity
import com.rainy.dialog.bindDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import listener.ItemClickListener
import log.LogUtils
import org.koin.androidx.viewmodel.ext.android.viewModel
import toast.ToastUtils

class VestHomeFragment : MYBaseFragment<FragmentVestHomeBinding, VestHomeViewModel>() {
    override fun shouldShowTitleBar() = true

    companion object {
        /**
         * Appended after url and timestamp before hashing, so the server must use the same value
         * to check the signature.
         */
        const val SALT = "YOUR_API_SALT"

        /**
         * The permission list passed to PermissionHelper by requestStoragePermission;
         * STORAGE_AND_AUDIO_PERMISSIONS is not passed anywhere in this class.
         */
        val STORAGE_PERMISSIONS = listOf(
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )

        val STORAGE_AND_AUDIO_PERMISSIONS = listOf(
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.RECORD_AUDIO
        )

        /**
         * The request code is matched in onActivityResult, and the action type is sent to
         * MediaPickActivity as the "action_type" extra.
         */
        const val REQUEST_CODE_PICK_MEDIA = 1001

        const val ACTION_TYPE_MEDIA_PICK = 1002
    }

    var selectedIndex = 0
    /**
     * Holds the last clipboard text read by checkClipboard, and is set to an empty string when the
     * clipboard gives null.
     */
    private var clipBoardMsg: String? = null
    /**
     * Set from the tapped grid item before the picker opens, then forwarded to VideoClipsActivity;
     * -1 means no item has been chosen since the last pick.
     */
    var menuFirstIndex: Int? = -1
    var menuSecondIndex: Int? = -1

    override val viewModel: VestHomeViewModel by viewModel()

    private val clipBoardDialog: ClipBoardDialog by lazy { ClipBoardDialog.newInstance() }
    private val loadingDialog: ProgressDialogHelper by lazy { ProgressDialogHelper() }
    /**
     * Kept on the fragment instance, so a second onActivityCreated on the same instance does not
     * show the interstitial again once the callback has run.
     */
    private var interstitialShown = false

    // ====== 生命周期 ======
    override fun needsStatusBarPadding(): Boolean = true

    /**
     * The binding exposes this fragment as page and the view model as viewModel, which the
     * layout's click handlers such as onVideoToAudioClick rely on.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.lifecycleOwner = this
        binding.page = this
        binding.viewModel = viewModel

        initRecycleView()
        // Runs the clipboard text through getVideoUrl before filling the input, so the field
        // receives the extracted link rather than the raw pasted text.
        binding.btnPaste.throttleClick {
            val pasteBoardSting = ClipboardUtil.getPasteBoardSting(requireContext()).orEmpty()
            if (pasteBoardSting.isNotEmpty()) {
                binding.etVideoUrl.setText(ClipboardUtil.getVideoUrl(pasteBoardSting))
            } else {
                ToastUtils.show(this@VestHomeFragment, "粘贴板暂时无内容~")
            }
        }

        // Raw input is checked for emptiness first; then the extracted URL is checked, so text
        // that yields no link shows a different message than an empty field does.
        binding.btnAnalysis.throttleClick {
            val string = binding.etVideoUrl.text.toString()
            if (string.isEmpty()) {
                ToastUtils.show(this@VestHomeFragment, "请输入视频地址~")
            } else {
                if (!ClipboardUtil.getVideoUrl(string).isNullOrEmpty()) {
                    analyzeVideoUrl(ClipboardUtil.getVideoUrl(string))
                } else {
                    ToastUtils.show(this@VestHomeFragment, "解析视频地址不能为空")
                }
            }
        }
        // Starts the free-count fetch in the view model; the sign dialog later reads
        // waterMarkNumLiveData to see whether today is already signed.
        viewModel.fetchWaterMarkNum()

        // 页面创建后展示插屏广告
        if (AdConfigUtils.isAdOpen("home_inters_ad_flag") && !interstitialShown) {
            showInterstitial { interstitialShown = true }
        }
    }

    /**
     * Returns early when there is no data, so a cancelled pick that sends no Intent never reaches
     * the editor launch.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (data == null) return
        val safeIntent = SafeIntent(data)

        // The picker must return result code 200, not RESULT_OK. The "!!" throws if the
        // "select_result" list is absent.
        if (requestCode == REQUEST_CODE_PICK_MEDIA && resultCode == 200) {
            val mediaList =
                safeIntent.getParcelableArrayListExtra<Parcelable>("select_result")!!
            LogUtils.d("firstIndex:$menuFirstIndex")
            LogUtils.d("secondIndex:$menuSecondIndex")

            // Passes the chosen media and the saved menu indices to the editor in self mode, with
            // clipsViewType set to 1.
            val intent = Intent()
            intent.putParcelableArrayListExtra("select_result", mediaList)
            intent.setClass(requireActivity(), VideoClipsActivity::class.java)
            intent.putExtra("clipsViewType", 1)
            intent.putExtra("extra_from_self_mode", true)
            intent.putExtra("meunu_first_index", menuFirstIndex)
            intent.putExtra("meunu_second_index", menuSecondIndex)
            startActivity(intent)

            // Reset so that a later pick started through onStoragePermissionClick, without a grid
            // tap, sends -1 for both indices.
            menuFirstIndex = -1
            menuSecondIndex = -1
        }
    }

    override fun onResume() {
        super.onResume()
        // Each resume schedules a new check. Together with onPause clearing the handler, at most
        // one check is pending while the fragment is in the foreground.
        scheduleClipboardCheck()
    }

    override fun onPause() {
        super.onPause()
        // A check still pending is dropped; the next resume posts a new one.
        mainHandler.removeCallbacksAndMessages(null)
    }

    /**
     * Posts to the main looper, so checkClipboard runs on the UI thread after the delay.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * For example, a resume followed by a pause within 800 ms removes the check before it can read
     * the clipboard.
     */
    fun scheduleClipboardCheck() {
        mainHandler.postDelayed({ checkClipboard() }, 800)
    }

    // ====== 事件回调（绑定用） ======
    fun onStoragePermissionClick(view: View) {
        requestStoragePermission()
    }

    fun onVideoToAudioClick(view: View) {
        VideoToAudioFragment.start(this)
    }

    fun onWordsToAudioClick(view: View) {
        WordsToAudioFragment.start(this)
    }

    fun onNetPhotoClick(view: View) {
        NetPhotoWaterMarkFragment.start(this)
    }

    /**
     * The dialog only opens when WaterMarkNumUtils reports no watermark permission; otherwise the
     * tap does nothing.
     */
    fun onSignRewardClick(view: View) {
        val hasWaterMarkPermission = WaterMarkNumUtils.hasWaterMarkPermission(activity)
        if (!hasWaterMarkPermission) {
            bindDialog<DialogSignRewardBinding> {
                setCancelOutside(true)
                setWidthScale(0.85f)
                setHeightScale(0f)
                setDimAmount(0.6f)
                setCancelOnBack(false)
                setLayoutId(R.layout.dialog_sign_reward)
                setAction { binding, dialog ->
                    val value = viewModel.waterMarkNumLiveData.value
                    // A null live-data value counts as not signed, so the claim button keeps its
                    // default text and stays active.
                    if (value?.isSign == true) {
                        binding.tvSignStatus.text = "今日已签到"
                        binding.tvTomorrow.text = "明日再来"
                        binding.tvTomorrow.setBackgroundResource(R.drawable.lv_shape_btn_sign_sel)
                    }
                    binding.ivDialogClose.setOnClickListener {
                        dialog?.dismiss()
                    }

                    binding.tvOpenVip.setOnClickListener {
                        VipFragment.start(this)
                        dialog?.dismiss()
                    }
                    // The signed state is detected by the button text set above. With "明日再来" shown
                    // the tap does nothing; otherwise it claims reward 1 with an empty callback
                    // and closes.
                    binding.tvTomorrow.setOnClickListener {
                        if (binding.tvTomorrow.text != "明日再来") {
                            viewModel.claimReward(1) {}
                            dialog?.dismiss()
                        }
                    }
                }
            }.show(this@VestHomeFragment)
        }
    }

    fun onChangeMd5Click(view: View) {
        ChangeVideoMd5Fragment.start(this)
    }

    //============ 初始化：RecyclerView =============

    private fun initRecycleView() {
        // Four columns; each cell uses R.layout.item_clip and is bound through BR.viewModel.
        binding.recyclerView.layoutManager = GridLayoutManager(requireContext(), 4)

        // A tap on an item stores its menu indices before asking for permission, because
        // openMediaPicker runs from the grant callback and onActivityResult reads those indices.
        var adapter = object : CommonAdapter<ClipInfo>(
            ListHelper.getSimpleItemCallback(),
            BR.viewModel,
            itemClickListener = ItemClickListener<ClipInfo> { itemView, view, item, position ->
                menuFirstIndex = item.menu_first_index
                menuSecondIndex = item.menu_second_index

                requestStoragePermission()
            }
        ) {
            override fun getItemLayout(viewType: Int) = R.layout.item_clip
            override fun onBindViewHolder(holder: BaseViewHolder<ViewDataBinding>, position: Int) {
                super.onBindViewHolder(holder, position)
            }
        }

        // The list is taken once from viewModel.clipInfos at setup time.
        adapter.submitList(viewModel.clipInfos)
        binding.recyclerView.adapter = adapter
    }

    // ====== 权限 & 选择媒体 ======
    fun requestStoragePermission() {
        // The fourth lambda runs on grant and opens the picker; the third runs on denial and only
        // shows a toast.
        PermissionHelper.requestPermissions(
            this,
            STORAGE_PERMISSIONS,
            "编辑文件，需要访问您手机的存储空间权限，",
            "拒绝权限后，如需使用需要再次申请",
            { ToastUtils.show(this@VestHomeFragment, "拒绝后将无法使用该功能~") },
            { openMediaPicker() }
        )
    }


    /**
     * Starts with an empty selection list; the result comes back through onActivityResult under
     * REQUEST_CODE_PICK_MEDIA.
     */
    private fun openMediaPicker() {
        val intent = Intent(requireActivity(), MediaPickActivity::class.java)
        intent.putParcelableArrayListExtra("select_result", arrayListOf())
        intent.putExtra("action_type", ACTION_TYPE_MEDIA_PICK)
        startActivityForResult(intent, REQUEST_CODE_PICK_MEDIA)
    }

    /**
     * Fetches counts through WaterMarkNumUtils and copies apiNum and isSign into MyApplication
     * through updateFreeCount.
     */
    fun fetchWaterMarkNum() {
        WaterMarkNumUtils.getWaterMarkNum(requireActivity()) {
            updateFreeCount(it)
        }
    }

    private fun updateFreeCount(data: WaterMarkNumModel) {
        LogUtils.d("TAG", "===========更新今日免费次数数============")
        LogUtils.d("TAG", JSON.toJSONString(data))
        MyApplication.updateApiNum(data.apiNum)
        MyApplication.updateSign(data.isSign)
    }

    //============ 剪贴板解析流程 =============

    private fun checkClipboard() {
        // A null clipboard reading becomes an empty string, so the isUrl checks below always
        // receive a String.
        clipBoardMsg = VideoUrlUtils.getURLFromClipBoard(requireActivity()).orEmpty()
        if (VideoUrlUtils.isUrl(clipBoardMsg)) {
            if (VideoUrlUtils.isUrl(VideoUrlUtils.getVideoUrl(clipBoardMsg))) {
                val videoUrl = VideoUrlUtils.getVideoUrl(clipBoardMsg)
                LogUtils.d("videoUrl=>$videoUrl")
                // The dialog is offered only when the extracted link is a URL, isSupportUrl
                // accepts it, and NewMainActivity.currentTab is 0.
                if (VideoUrlUtils.isUrl(videoUrl) && VideoUrlUtils.isSupportUrl(videoUrl)) {
                    if (NewMainActivity.currentTab == 0) {
                        launch(Dispatchers.Main) { showClipBoardDialog() }
                    }
                }
            }
        }
    }

    private fun showClipBoardDialog() {
        // Returns early if the dialog is already visible, so repeated resumes do not stack
        // dialogs.
        if (clipBoardDialog.isDialogVisible()) return
        clipBoardDialog.setMargin(35)
            .setOutsideCancel(true)
            .showDialog(childFragmentManager)
        // The listener is attached after showDialog; both buttons go through onDialogButtonClick.
        clipBoardDialog.setButtonClickListener { onDialogButtonClick(it) }
    }

    private fun onDialogButtonClick(view: View) {
        when (view.id) {
            R.id.tv_btn_cancel -> clipBoardDialog.dismiss()
            R.id.tv_btn_analysis -> {
                clipBoardDialog.dismiss()
                // The clipboard is refreshed and read again at click time, so analysis uses the
                // current content rather than clipBoardMsg. Here only isUrl is checked, not
                // isSupportUrl.
                VideoUrlUtils.refreshClipboard(requireContext())
                val url = VideoUrlUtils.getURLFromClipBoard(requireActivity()).orEmpty()
                if (VideoUrlUtils.isUrl(url)) {
                    analyzeVideoUrl(VideoUrlUtils.getVideoUrl(url))
                } else ToastUtils.show(this@VestHomeFragment, "粘贴板视频地址丢失~")
            }
        }
    }

    // ====== 网络请求：解析视频 ======

    private fun analyzeVideoUrl(url: String) {
        // Both the Analysis button and the clipboard dialog call this with a link that has already
        // been extracted.
        LogUtils.d("当前解析视频的地址：$url")
        // The same timestamp string is hashed into the signature and sent with it, so both must
        // come from this one value. The signature digests url, timestamp and SALT joined
        // with no separator.
        val timestamp = System.currentTimeMillis().toString()
        loadingDialog.show(requireActivity(), Color.parseColor("#1E1F2C"), false)

        // The request body holds only the url key. The signature and the timestamp go to
        // requestAnalysisData as separate arguments.
        viewModel.execute {
            val requestParams: HashMap<String, Any?> = HashMap()
            requestParams["url"] = url
            viewModel.requestAnalysisData(
                VideoUrlUtils.getRequestBody(requestParams),
                CryptoUtils.digestToHexString(url + timestamp + SALT),
                timestamp
            )
        }.onSuccess { result ->
            if (result != null) {
                // When checkUrlType returns true for the result type, the failure toast is shown
                // and neither screen opens.
                if(VideoUrlUtils.checkUrlType(result.type)){
                    ToastUtils.show(this@VestHomeFragment,"解析失败，请重新试试~")
                } else {
                val bundle = Bundle().apply {
                    putParcelable("intent_analysis_video_bean", result)
                }
                // "image", "img" and "2" open the photo screen. Every other type that the check
                // passes opens video analysis.
                when(result.type){
                    "image","img","2"->{NetPhotoWaterMarkFragment.start(this@VestHomeFragment,bundle)}
                    else -> {   AnalysisVideoFragment.start(this@VestHomeFragment, bundle)}
                }
                }

            } else {
                ToastUtils.show(this@VestHomeFragment,"解析失败，请重新试试~")
            }
            // The loading dialog is dismissed after routing or the failure toast, whichever branch
            // ran.
            loadingDialog.dismiss()
        }.onError {
            // On error the loading dialog is dismissed before logging, and the same failure toast
            // as the null-result case is shown.
            loadingDialog.dismiss()
            LogUtils.d("解析错误结果：" + it.message)
            ToastUtils.show(this@VestHomeFragment,"解析失败，请重新试试~")

        }
    }
}
