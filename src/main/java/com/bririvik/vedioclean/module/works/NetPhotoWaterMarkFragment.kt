/*
 * Lets the user paste a share link, sends the extracted address with a signed timestamp through
 * the view model, and shows the returned image set in an auto-playing banner. The parsed result
 * lives in viewModel.analysisData. Observing it redraws the banner, and the copy and save actions
 * read from it. Saving runs a storage permission check, then a free-mode, VIP or free-quota gate,
 * then records one file entry and starts one background download per image. Only the download
 * flagged as the last one closes the loading dialog, posts the completion events and finishes the
 * activity.
 */
package com.bririvik.vedioclean.module.works

import android.Manifest
import android.content.ContentValues
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import android.widget.ImageView
import com.welsalia.base.util.ClipboardUtils
import com.welsalia.base.util.NavigationUtils
import com.welsalia.common.AhzyLib
import com.welsalia.common.util.AdConfigUtils
import com.welsalia.permission.PermissionHelper
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.Target
import com.google.gson.Gson
import com.bririvik.vedioclean.R
import com.bririvik.vedioclean.data.bean.WMFileEntity
import com.bririvik.vedioclean.databinding.DialogLogoutBinding
import com.bririvik.vedioclean.databinding.FragmentNetPhotoWaterMarkBinding
import com.bririvik.vedioclean.module.base.MYBaseFragment
import com.bririvik.vedioclean.module.dialog.LoadingDialog
import com.bririvik.vedioclean.module.dialog.ProgressDialogHelper
import com.bririvik.vedioclean.module.vip.VipFragment
import com.bririvik.vedioclean.util.CryptoUtils
import com.bririvik.vedioclean.util.DateFormatUtil
import com.bririvik.vedioclean.util.FileDataManager
import com.bririvik.vedioclean.util.FileNameUtils
import com.bririvik.vedioclean.util.MyImageLoader
import com.bririvik.vedioclean.util.StoragePaths
import com.bririvik.vedioclean.util.VideoUrlUtils
import com.huawei.hms.videoeditor.eventbus.BaseEvent
import com.huawei.hms.videoeditor.eventbus.EventBusUtils
import com.rainy.dialog.bindDialog
import log.LogUtils
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.main.AppPrefs
import statusbar.StatusBarUtil
import toast.ToastUtils
import com.youth.banner.Transformer
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream

/**
 * Screen for parsing an image-set link and saving its pictures. It implements the view model's
 * action interface so the view model can call back into it.
 */
class NetPhotoWaterMarkFragment : MYBaseFragment<FragmentNetPhotoWaterMarkBinding, NetPhotoWaterMarkViewModel>(), NetPhotoWaterMarkViewModel.ViewModelAction {

    companion object {
        /**
         * Opens this fragment through NavigationUtils from whatever caller object is given,
         * passing the optional bundle along.
         */
        fun start(any: Any, bundle: Bundle? = null) {
            NavigationUtils.with(any).putBundle(bundle).startFragment(NetPhotoWaterMarkFragment::class.java)
        }
    }

    /**
     * Created on the first setupBanner call and reused on every later redraw, so one loader serves
     * the banner.
     */
    var imageLoader: MyImageLoader? = null

    /**
     * Koin builds the view model with this fragment's arguments bundle as its constructor
     * parameter.
     */
    override val viewModel: NetPhotoWaterMarkViewModel by viewModel { parametersOf(arguments) }


    /**
     * Immersive mode is off. The status bar is instead made transparent with dark text by hand in
     * onActivityCreated.
     */
    override fun isImmersive(): Boolean = false

    /**
     * Requests the analysis for one URL while a blocking progress dialog is shown. Only image-type
     * results are stored; every other outcome ends in a failure toast.
     */
    fun analyzeUrl(url: String) {
        LogUtils.d("当前解析视频的地址：$url")
        // The same timestamp string is used in the signature and in the request, so the two always
        // match.
        val timestamp = System.currentTimeMillis().toString()
        val activity = requireActivity()
        progressDialog.show(activity, Color.parseColor("#1E1F2C"), false)
        viewModel.execute {
            val jsonMap = HashMap<String, Any?>()
            jsonMap["url"] = url
            val body = VideoUrlUtils.getRequestBody(jsonMap)
            // The signature is a hex digest of the URL, then the timestamp, then a fixed salt,
            // joined in that order.
            val sign = CryptoUtils.digestToHexString(url + timestamp + "YOUR_SIGN_SALT")
            viewModel.requestAnalysisData(body, sign, timestamp)
        }.onSuccess { result ->
            if (result != null) {
                // A type that checkUrlType accepts is rejected here, before the image-type test
                // runs.
                if (VideoUrlUtils.checkUrlType(result.type)) {
                    ToastUtils.show(this@NetPhotoWaterMarkFragment, "解析失败，请重新试试~")
                } else if (result.type == "image" || result.type == "img" || result.type == "2") {
                    LogUtils.d("图集====>>>>${Gson().toJson(result)}")
                    // Setting the value fires the observer in onActivityCreated, which rebuilds
                    // the banner.
                    viewModel.analysisData.value = result
                } else {
                    ToastUtils.show(this@NetPhotoWaterMarkFragment, "解析失败，请重新输入有效的图片集链接地址~")
                }
            } else {
                ToastUtils.show(this@NetPhotoWaterMarkFragment, "解析失败，请重新试试~")
            }
            // The progress dialog is closed on both the null and non-null paths, and also in
            // onError.
            progressDialog.dismiss()
        }.onError {
            progressDialog.dismiss()
            LogUtils.d("解析错误结果：${it.message}")
            ToastUtils.show(this@NetPhotoWaterMarkFragment, "解析失败，请重新试试~")
        }
    }

    /**
     * Lazily created once and shared by the success and error paths of analyzeUrl, so dismiss acts
     * on the same instance that show opened.
     */
    private val progressDialog by lazy {
        ProgressDialogHelper()
    }

    /**
     * 申请权限
     */
    private val requiredPermissions: List<String> = listOf(
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    )

    /**
     * Shows the loading dialog, records one history entry with the whole image list as JSON, then
     * starts one download per image URL.
     */
    fun saveImages() {
        loadingDialog.setMargin(60).setOutsideCancel(true).showDialog(childFragmentManager)
        val entity = WMFileEntity()
        entity.name = "图集去水印_" +  viewModel.analysisData.value?.content?.title
        entity.path = viewModel.analysisData.value?.content?.url
        entity.fileSize = "未知"
        entity.time = DateFormatUtil.formatTimestamp(System.currentTimeMillis())
        entity.fileType = 1002
        entity.resType = 2
        // The full image list is stored as JSON in the entry, even for images whose download is
        // skipped below.
        entity.imagesJsonResult= Gson().toJson(viewModel.analysisData.value?.content?.images)
        FileDataManager.insertFile(entity)
        val data = viewModel.analysisData.value?.content?.images
        LogUtils.d(Gson().toJson(data))
        data?.forEachIndexed { index, item ->
            LogUtils.d("index:$index")
            // The file name comes from the image URL. An image is downloaded only if no file of
            // that name exists in the app's image directory.
            val fileName = FileNameUtils.toFileName(item) + ".jpg"
            if (!File(StoragePaths.getImageDir(requireContext()), fileName).exists()) {
                // The flag is true only for the last index. With 3 images, only index 2 gets true,
                // so only that download's success ends the save flow.
                downloadImage(fileName, item, index == data.size - 1)
            }
        }
        LogUtils.d("data size:${data?.size}")
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        StatusBarUtil.setTransparentStatusBar(activity)
        StatusBarUtil.setDarkStatusBarText(activity)
        // Registers this fragment as the view model's callback target.
        viewModel.setViewModelAction(this@NetPhotoWaterMarkFragment)
        binding.lifecycleOwner = this@NetPhotoWaterMarkFragment
        // Exposes this fragment to the layout's data binding, so the layout can reach the click
        // handlers that take a View.
        binding.page = this@NetPhotoWaterMarkFragment

        binding.viewModel = viewModel

        binding.icLeftBack.setOnClickListener {
            activity?.finish()
        }
        // Sets up the banner once before any data exists. The observer below repeats this for each
        // new result.
        setupBanner()
        // The view is the lifecycle owner, so updates stop with the view that they draw on.
        viewModel.analysisData.observe(viewLifecycleOwner) {
            setupBanner()
        }
    }

    /**
     * Applies the banner's settings and, when a result is present, loads its image URLs and starts
     * playback. The pages advance every 5 seconds.
     */
    fun setupBanner() {
        if (imageLoader == null) {
            imageLoader = MyImageLoader(ImageView.ScaleType.FIT_CENTER)
        }
        binding.banner.setBannerStyle(1)
        binding.banner.setImageLoader(imageLoader)
        binding.banner.setBannerAnimation(Transformer.Default)
        binding.banner.setDelayTime(5_000)
        binding.banner.isAutoPlay(true)
        binding.banner.setIndicatorGravity(6)
        // With no result yet, only the banner settings are applied and no images are set.
        if (viewModel.analysisData.value != null) {
            LogUtils.d("网络图片地址：${Gson().toJson(viewModel.analysisData.value!!.content?.images)}")
            binding.banner.setImages(viewModel.analysisData.value!!.content?.images).start()
            viewModel.analysisData.value!!.content?.images?.getOrNull(0)

        }
    }

    fun onParseClick(view: View) {
        val textString = binding.editContent.text.toString()
        // Both the pasted text and the URL that getVideoUrl takes from it must pass isUrl
        // before any request is made.
        if (VideoUrlUtils.isUrl(textString) && VideoUrlUtils.isUrl(VideoUrlUtils.getVideoUrl(textString))) {
            // The extracted URL, not the raw pasted text, is what gets sent for analysis.
            val videoUrl = VideoUrlUtils.getVideoUrl(textString)
            analyzeUrl(videoUrl)
        } else {
            ToastUtils.show(this@NetPhotoWaterMarkFragment, "请输入要解析的、合法的链接地址~")
        }
    }

    fun onClearClick(view: View) {
        // Asks for confirmation in a dialog. Only the confirm button empties the input field; the
        // cancel button just closes the dialog.
        bindDialog<DialogLogoutBinding> {
            cancelOutside = true
            widthScale = 0.85f
            heightScale = 0f
            dimAmount = 0.2f
            showBottom = false
            setLayoutId(R.layout.dialog_logout)
            setAction { dialogLogoutBinding, dialog ->
                dialogLogoutBinding.tv1.text = "清除提示"
                dialogLogoutBinding.tv2.text = "是否立即清除输入的内容？"
                dialogLogoutBinding.tv3.text = "取消"
                dialogLogoutBinding.tv4.text = "清除"
                dialogLogoutBinding.onClickClose = View.OnClickListener {
                    dialog?.dismiss()
                }
                dialogLogoutBinding.onClickConfirm = View.OnClickListener {
                    // 使用 dialog 对象来关闭对话框
                    dialog?.dismiss()
                    // Inside the dialog builder, the toast uses the dialog as its context. The
                    // field is then reached through the fragment's own binding.
                    ToastUtils.show(this@bindDialog, "已清除~")
                    this@NetPhotoWaterMarkFragment.binding.editContent.setText("")
                }

            }
        }.show(this)
    }

    fun onCopyClick(view: View) {
        // Copies only when a title exists. The toast is shown either way.
        viewModel.analysisData.value?.content?.title?.let { ClipboardUtils.copyToClipboard(it, requireContext()) }
        ToastUtils.show(this@NetPhotoWaterMarkFragment, "已复制")
    }

    /**
     * Storage read and write permission must be held before saving. If it is missing, it is
     * requested, and checkVipAndSave runs only after it is granted.
     */
    fun onSaveClick(view: View) {
        if (PermissionHelper.hasPermissions(requireContext(), requiredPermissions)) {
            checkVipAndSave()
        } else {
            PermissionHelper.requestPermissions(owner = this@NetPhotoWaterMarkFragment, permissions = requiredPermissions,
                description = "权限说明：用于读取内外部存储，\n用于保存图片",
                deniedMessage = "拒绝权限后，如需使用需要再次申请",
                onRequestFail = {
                    ToastUtils.show(this@NetPhotoWaterMarkFragment, "未获得权限,无法保存")
                }, onRequestSuccess = {
                    checkVipAndSave()
                })
        }
    }

    /**
     * Saves at once in free mode or for a VIP user. Otherwise it saves only when the locally
     * stored count is above zero and the free-use request returns 200.
     */
    fun checkVipAndSave() {
        if (!AdConfigUtils.isFreeMode()) {
            if (!AhzyLib.isVip(requireContext())) {
                //如果是免费的话
                val analysisVideoNum = AppPrefs.getAnalysisVideoNum(requireContext())
                // For example, a stored count of 0 skips the request and goes straight to the VIP
                // page. A count of 1 asks the server first.
                if (!AhzyLib.isVip(requireContext()) && analysisVideoNum > 0) {
                    viewModel.requestFreeNum { result ->
                        if (result == 200) {
                            saveImages()
                            // Event 3002 is posted right after the downloads are started, not
                            // after they finish.
                            EventBusUtils.sendEvent(BaseEvent<Any>(3002))
                        } else {
                            ToastUtils.show(this, "会员享无限次去水印")
                            VipFragment.start(this)
                        }
                    }
                } else {
                    ToastUtils.show(this, "会员享无限次去水印")
                    VipFragment.start(this)
                }
            } else {
                saveImages()
            }
        } else {
            saveImages()
        }
    }

    /**
     * Lazily created once, so the show in saveImages and the dismiss calls in downloadImage act on
     * the same dialog.
     */
    private val loadingDialog by lazy {
        LoadingDialog.newInstance("下载中")
    }

    /**
     * Fetches one image at full size in a background task and writes it as a JPEG at quality 100
     * into the shared Pictures collection.
     */
    fun downloadImage(fileName: String, imageUrl: String, endDownload: Boolean) {
        viewModel.runTask {
            // Glide's get() blocks until the bitmap is loaded, which is why this runs inside
            // runTask and not on the main thread.
            val bitmap = Glide.with(requireContext())
                .asBitmap()
                .load(imageUrl)
                .submit(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                .get()

            // The saved name comes from the current milliseconds, not from fileName. fileName is
            // used only for the existence check in saveImages.
            val displayName = "${System.currentTimeMillis()}.jpg"
            var outputStream: OutputStream? = null
            // On Android 10 and later, the image is inserted through MediaStore under the Pictures
            // relative path. Older versions write a file directly into the public Pictures
            // directory.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val contentResolver = activity?.contentResolver
                val contentValues = ContentValues().apply {
                    put(MediaStore.MediaColumns.DISPLAY_NAME, displayName)
                    put(MediaStore.MediaColumns.MIME_TYPE, "image/jpg")
                    put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
                }
                val uri = contentResolver?.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)
                // If the activity is gone or the insert returns null, no stream is opened and
                // nothing is written.
                outputStream = uri?.let { contentResolver?.openOutputStream(it) }
            } else {
                @Suppress("DEPRECATION") val imagesDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                val image = File(imagesDir, displayName)
                outputStream = FileOutputStream(image)
            }
            // The use block closes the stream after compressing, including when compress throws.
            outputStream?.use {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it)
            }
        }.onSuccess {
            LogUtils.d("download success")

            // Only the download flagged as last closes the dialog, posts events 2 and 10, shows
            // the success toast and finishes the host activity.
            if (endDownload) {
                // Dismiss is wrapped so that a failure while closing the dialog still lets the
                // events, toast and finish run.
                try {
                    loadingDialog?.dismiss()
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                EventBusUtils.sendEvent(BaseEvent<Any>(2))
                EventBusUtils.sendEvent(BaseEvent<Any>(10))
                ToastUtils.show(this@NetPhotoWaterMarkFragment, "保存成功")
                activity?.finish()
            }
        }.onError {
            // Any single failed download closes the loading dialog and shows the failure toast,
            // whether or not it was flagged as last.
            LogUtils.d("error message:${it.message}")
            try {
                loadingDialog?.dismiss()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            ToastUtils.show(this@NetPhotoWaterMarkFragment, "下载失败")
        }
    }

}
