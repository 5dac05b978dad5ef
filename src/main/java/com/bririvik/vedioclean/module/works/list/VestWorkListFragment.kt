/*
 * Shows a one-column list of saved works (WMFileEntity) from VestWorkListViewModel, with per-row
 * actions to rename, share/save, play video and open an audio result, plus a delete mode. The
 * adapter looks up each row's entity in viewModel.dataList by position and binds click handlers to
 * it. Rename and delete write through the database DAO inside viewModel.execute, then call
 * viewModel.refresh to reload. Sharing passes login, VIP and quota checks before
 * checkPermissionThenSave, which may download a remote video and register it with the gallery. The
 * fragment registers itself as the view model's callback in onActivityCreated, before the first
 * refresh, so later view-model events reach the overridden callback methods.
 */
package com.bririvik.vedioclean.module.works.list

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welsalia.base.arch.list.ListHelper
import com.welsalia.base.arch.list.adapter.BaseViewHolder
import com.welsalia.base.arch.list.adapter.CommonAdapter
import com.welsalia.base.util.NavigationUtils
import com.welsalia.common.AhzyLib
import com.welsalia.common.util.AdConfigUtils
import com.welsalia.permission.PermissionHelper
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.google.gson.Gson
import com.bririvik.vedioclean.BR
import com.bririvik.vedioclean.R
import com.bririvik.vedioclean.data.bean.WMFileEntity
import com.bririvik.vedioclean.data.db.WaterMarkDataBase
import com.bririvik.vedioclean.databinding.DialogDeleteBinding
import com.bririvik.vedioclean.databinding.DialogEditnameLayoutBinding
import com.bririvik.vedioclean.databinding.FragmentVestWorkListBinding
import com.bririvik.vedioclean.module.base.MYBaseListFragment
import com.bririvik.vedioclean.module.dialog.LoadingDialog
import com.bririvik.vedioclean.module.mine.VestLoginActivity
import com.bririvik.vedioclean.module.vip.VipFragment
import com.bririvik.vedioclean.module.works.AudioResultFragment
import com.bririvik.vedioclean.module.works.LookVideoActivity
import com.bririvik.vedioclean.module.works.VestWorksFragment
import com.bririvik.vedioclean.util.ClipboardUtil
import com.bririvik.vedioclean.util.StoragePaths
import com.bririvik.vedioclean.util.download.DownloadStatus
import com.bririvik.vedioclean.util.download.VideoDownloader
import com.huawei.hms.videoeditor.eventbus.BaseEvent
import com.huawei.hms.videoeditor.eventbus.EventBusUtils
import com.rainy.dialog.bindDialog
import event.CreateVideoEvent
import event.DeleteCompleteEvent
import toast.ToastUtils
import java.io.File
import java.util.concurrent.TimeUnit
import log.LogUtils
import me.jessyan.autosize.utils.AutoSizeUtils
import org.greenrobot.eventbus.EventBus
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.main.AppPrefs
import state.PageState

/**
 * The list item type is WMFileEntity, and the fragment itself is the WorkListCallback handed to
 * the view model.
 */
class VestWorkListFragment : MYBaseListFragment<FragmentVestWorkListBinding,
        VestWorkListViewModel, WMFileEntity>(), VestWorkListViewModel.WorkListCallback {
    //选中的条目数量
    private var checkedCount = 0

    /**
     * Pull-to-refresh is off, so the list reloads only through explicit viewModel.refresh calls:
     * on creation, after a rename and after a delete.
     */
    override fun isSwipeRefreshEnabled(): Boolean = false

    /**
     * Koin builds the view model with this fragment's arguments bundle, so the
     * "intent_work_list_type" put there by newInstance reaches it. The arguments must be set
     * before viewModel is first read, and newInstance sets them before returning the fragment.
     */
    override val viewModel: VestWorkListViewModel by viewModel { parametersOf(arguments) }

    /**
     * Created when the fragment is constructed, but its bind code reads viewModel and
     * requireActivity only when rows bind, after the fragment is attached.
     */
    private val mAdapter = object : CommonAdapter<WMFileEntity>(ListHelper.getSimpleItemCallback(), BR.viewModel, BR.onItemClickListener) {
        // Every view type uses the same row layout.
        override fun getItemLayout(viewType: Int): Int {
            return R.layout.item_vaudio_listview
        }

        @SuppressLint("NotifyDataSetChanged") override fun onBindViewHolder
            (holder: BaseViewHolder<ViewDataBinding>, position: Int) {
            // The base adapter binds the data-binding variables first; the code below then finds
            // views in the row layout and attaches listeners to them.
            super.onBindViewHolder(holder, position)
            // The adapter's list can be longer than viewModel.dataList, so menu, share, play and
            // rename handlers are bound only for positions the view model holds. The checkbox
            // binding below runs for every position.
            if (position < viewModel.dataList.size) {
                //--------更多弹出框--------
                holder.itemView.findViewById<ImageView>(R.id.iv_handle_more)
                    .setOnClickListener {
                        // Each tap on the more icon flips this row's action panel between visible
                        // and gone.
                        val v = holder.itemView.findViewById<RelativeLayout>(
                            R.id.layout_handle_cont)
                        v.visibility = if (v.visibility == View.VISIBLE) View.GONE
                        else View.VISIBLE
                    }

                // The listeners below capture this entity object, so the rename handler changes
                // the same instance the view model holds.
                val mItem = viewModel.dataList[position]
                //--------加载列表对应图片-----------
                val options: RequestOptions = RequestOptions().priority(Priority.HIGH).centerCrop()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .transform(
                        CenterCrop(),
                        RoundedCorners(10)
                    )
                // The load model comes from ClipboardUtil.getThumbnailSource for the item's path,
                // and icon_works_select is the error drawable.
                Glide.with(requireActivity()).load(ClipboardUtil.getThumbnailSource(mItem.path))
                    .apply(options)
                    .error(R.drawable.icon_works_select)
                LogUtils.d("name=>${mItem}")

                //--------重命名弹出框--------
                holder.itemView.findViewById<RelativeLayout>(R.id.layout_handle_reset)
                    .setOnClickListener {
                        // The rename dialog takes 80% of the width, does not dim the screen, and
                        // closes only through its cancel or confirm buttons, not by an outside tap
                        // or back.
                        bindDialog<DialogEditnameLayoutBinding> {
                            widthScale = 0.8f
                            dimAmount = 0.0f
                            cancelOutside = false
                            cancelOnBack = false
                            layoutId = R.layout.dialog_editname_layout
                            action = { editNameBinding, dialog ->
                                editNameBinding.setOnClickCancel { dialog?.dismiss() }
                                editNameBinding.setOnClickConfirm {
                                    // Empty input shows a toast and leaves the dialog open.
                                    val newName = editNameBinding.editName.text.toString() ?: ""
                                    if (newName.isEmpty()) {
                                        ToastUtils.show(this@bindDialog, "请输入新名称！")
                                        return@setOnClickConfirm
                                    }
                                    LogUtils.d("修改后的名称：$newName")
                                    // The new name is set on the entity and saved through the DAO
                                    // inside execute. On success the list reloads and the dialog
                                    // closes; on error a toast is shown and the dialog stays open
                                    // for another try.
                                    viewModel.execute {
                                        mItem.name = newName
                                        WaterMarkDataBase.dataBase.getWMFileDao().update(mItem)
                                    }.onSuccess {
                                        viewModel.refresh()
                                        ToastUtils.show(this@bindDialog, "已修改成功~")
                                        dialog?.dismiss()
                                    }.onError {
                                        ToastUtils.show(this@bindDialog, "修改失败，请重新尝试~")
                                    }
                                }
                            }
                        }.show(this@VestWorkListFragment)
                    }

                //--------分享功能--------
                holder.itemView.findViewById<RelativeLayout>(R.id.layout_handle_share)
                    .setOnClickListener {
                        //未登录时引导先登录
                        if (AhzyLib.getUserInfo(requireContext()) == null) {
                            // A user who is not logged in is sent to login, and this click does
                            // nothing else.
                            VestLoginActivity.login(this@VestWorkListFragment.requireActivity())
                        } else {
                            // Quota branch, reached only when not in free mode and not VIP. For
                            // example, with analysisVideoNum 3 the device is verified: code 200
                            // saves the item and posts event 3002, any other code opens the VIP
                            // page. With 0 the VIP page opens at once. Free mode or VIP skips
                            // straight to the save.
                            if (!AdConfigUtils.isFreeMode()
                                && !AhzyLib.isVip(requireContext())) {
                                val analysisVideoNum = AppPrefs.getAnalysisVideoNum(requireContext())
                                LogUtils.d("还剩"+analysisVideoNum+" 次")
                                // 未开通会员时判断去水印次数条件
                                if (!AhzyLib.isVip(requireContext()) && analysisVideoNum > 0) {
                                    viewModel.verifyDevice { code: Int ->
                                        if (code == 200) {
                                            checkPermissionThenSave(mItem)
                                            EventBusUtils.sendEvent(BaseEvent<Any>(3002)) }
                                        else {
                                            ToastUtils.show(this@VestWorkListFragment, "会员享无限次去水印")
                                            VipFragment.start(this@VestWorkListFragment)
                                        }
                                    }
                                } else {
                                    ToastUtils.show(this@VestWorkListFragment, "会员享无限次去水印")
                                    VipFragment.start(this@VestWorkListFragment)
                                }
                                // Returning here means the unconditional save below runs only in
                                // free mode or for VIP users.
                                return@setOnClickListener
                            }
                            checkPermissionThenSave(mItem)
                        }
                    }

                //----------播放------------
                holder.itemView.findViewById<RelativeLayout>(R.id.layout_thumb).setOnClickListener {
                    // Plays only type-0 entries. Both http paths and existing local files open
                    // LookVideoActivity with the same title and path keys; a null path or a
                    // missing local file shows a toast instead.
                    if (mItem.resType == 0) {
                        val path = mItem.path
                        //不等于空且以http开头的，网络视频
                        if (path != null && path.startsWith("http")) {
                            val bundle = Bundle()
                            bundle.putString("intent_play_video_title", mItem.name)
                            bundle.putString("intent_play_video_path", mItem.path)
                            LookVideoActivity.launch(this@VestWorkListFragment, bundle)
                        } else if (path != null && File(path).exists()) {
                            //本地视频
                            val bundle = Bundle()
                            bundle.putString("intent_play_video_title", mItem.name)
                            bundle.putString("intent_play_video_path", mItem.path)
                            LookVideoActivity.launch(this@VestWorkListFragment, bundle)
                        } else {
                            ToastUtils.show(this@VestWorkListFragment, "该视频已不存在~")
                        }
                    }
                }

                //-------------音频----------
                holder.itemView.findViewById<RelativeLayout>(R.id.layout_thumb1).setOnClickListener {
                    // Type-1 entries open AudioResultFragment with the whole entity passed as a
                    // Parcelable under "intent_item".
                    if (mItem.resType == 1) {
                        val bundle = Bundle()
                        //序列化对象传值
                        bundle.putParcelable("intent_item", mItem)
                        AudioResultFragment.launch(this@VestWorkListFragment, bundle)
                    }
                }

                //-------------项目----------
                holder.itemView.setOnClickListener {
                    // A tap on the row itself only logs the list type and the adapter's current
                    // list as JSON.
                    LogUtils.d(viewModel.workListType.toString()+ "====>>>>" + Gson().toJson(currentList))
                }
            }
            //全选or反选
            val checkImg: ImageView? = holder.itemView.findViewById(R.id.iv_checked_state)
            // The toggle listener is attached only while the delete flag is true.
            if (viewModel.deleteChecked.value == true && checkImg != null) {
                checkImg.setOnClickListener {
                    // The row's own item, at its position when clicked; an unset flag counts as false.
                    val item = getItem(holder.bindingAdapterPosition)
                    item.selected = item.selected != true
                    // Every row is rebound so that the flipped selected state shows.
                    this.notifyDataSetChanged()
                }
            }
        }
    }

    /**
     * 请求相关权限，并保存
     */
    fun checkPermissionThenSave(wmFileEntity: WMFileEntity) {
        // On denial a toast is shown. On grant the action depends on resType: 0 saves the video to
        // the album, 1 and 2 only show a toast, and any other value does nothing.
        PermissionHelper.requestPermissions(
            this, StoragePaths.REQUIRED_PERMISSIONS.toList(), "保存作品到本地，需要开启文件读取权限",
            "请同意相关权限，否则无法正常使用", {
                ToastUtils.show(
                    this,
                    "拒绝将无法正常使用该功能"
                )
            }, {
                if (wmFileEntity.resType == 0) {
                    //video save to gallery
                    saveVideoToAlbum(wmFileEntity)
                } else if (wmFileEntity.resType == 1) {
                    ToastUtils.show(this, "已保存至：${wmFileEntity.path}")
                } else if (wmFileEntity.resType == 2) {
                    ToastUtils.show(this, "成功保存相册")
                }
            }
        )
    }

    /**
     * 加载圆角图片
     */
    fun ImageView.loadRoundedImage(url: Any?, roundingRadius: Float) {
        // A null url is replaced with a non-null model before loading. The radius is given in dp
        // and converted to pixels with AutoSizeUtils, and frame(1 second) chooses which frame is
        // shown when the model is a video.
        val placeholderUrl: Any = url ?: ""
        Glide.with(this).load(placeholderUrl)
            .apply(
                RequestOptions.bitmapTransform(
                    MultiTransformation(
                        CenterCrop(),
                        RoundedCorners(
                            AutoSizeUtils.dp2px(
                                context,
                                roundingRadius
                            )
                        )
                    )
                )
                    .placeholder(R.drawable.icon_works_select)
                    .error(R.drawable.icon_works_select)
                    .frame(TimeUnit.SECONDS.toMicros(1))
            )
            .into(this)
    }

    /**
     * 保存视频到本地相册：网络视频先下载到本地，再通知相册
     * @param fileEntity
     */
    fun saveVideoToAlbum(fileEntity: WMFileEntity) {
        //网络视频才做下载处理
        LogUtils.d("******当前保存视频的对象数据********")
        LogUtils.d(Gson().toJson(fileEntity))
        // Only paths starting with "http" are downloaded; any other path only gets a toast naming
        // where it already is.
        val path = fileEntity.path
        if (path != null && path.startsWith("http")) {
            // The lazily created loading dialog is shown through the child fragment manager with a
            // margin of 60, and an outside tap can cancel it; the same instance is reused for
            // every download by this fragment.
            loadingDialog.setMargin(60).setOutsideCancel(true).showDialog(childFragmentManager)
            // The collection is tied to the fragment's lifecycle, so it stops when the fragment is
            // destroyed.
            lifecycleScope.launchWhenCreated {
                fileEntity.path?.let {
                    // The target is named from the current milliseconds, for example
                    // video_1234.mp4 for a value of 1234, inside StoragePaths.getVideoDir.
                    val file = File(
                        StoragePaths.getVideoDir(activity),
                        "video_" + System.currentTimeMillis() + ".mp4"
                    )
                    // The flow reports Progress, Error, Success or another status. Progress
                    // updates the dialog; Error and any other status dismiss it and show a toast;
                    // Success dismisses it, registers the file with the gallery and shows a toast.
                    VideoDownloader.download(it, file)
                        .collect { status ->
                            when (status) {
                                is DownloadStatus.Progress -> {
                                    //更新下载进度
                                    LogUtils.d("下载进度：${status.progress}")
                                    try {
                                        loadingDialog?.let {
                                            // The progress update is posted to the UI thread. If
                                            // the fragment is detached, requireActivity throws,
                                            // and the surrounding catch absorbs it.
                                            requireActivity().runOnUiThread {
                                                it.setProgress(status.progress)
                                            }
                                        }
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                    }
                                }

                                is DownloadStatus.Error -> {
                                    try {
                                        loadingDialog?.let {
                                            // On error the dialog is dismissed before the toast
                                            // is shown.
                                            it.dismiss()
                                        }
                                        ToastUtils.show(this@VestWorkListFragment, "下载错误")
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                    }

                                }

                                is DownloadStatus.Success -> {
                                    try {
                                        loadingDialog?.let { it.dismiss() }
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                    }

                                    // On Android Q and below a media-scanner broadcast with the
                                    // file Uri registers the video; above Q,
                                    // ClipboardUtil.notifyGallery receives the absolute path
                                    // instead.
                                    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
                                        val intent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
                                        intent.data = Uri.fromFile(file.absoluteFile)
                                        activity?.sendBroadcast(intent)
                                    } else {
                                        ClipboardUtil.notifyGallery(activity, file.absoluteFile.toString())
                                    }

                                    ToastUtils.show(this@VestWorkListFragment, "已保存至相册")
                                }

                                else -> {
                                    //其他情况是下载失败
                                    try {
                                        loadingDialog?.let { it.dismiss() }
                                        ToastUtils.show(this@VestWorkListFragment, "下载错误")
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                    }
                                }

                            }

                        }
                }
            }
        } else {
            //当是本地直接就走本地
            requireActivity().runOnUiThread {
                // A local file is not copied; the toast only reports its existing path.
                ToastUtils.show(this@VestWorkListFragment, "已保存至：${fileEntity.path}")
            }
        }
    }

    /**
     * Keeps the base page-state setup and replaces only the empty-state layout.
     */
    override fun getPageStateBuilder(): PageState.Builder {
        return super.getPageStateBuilder().apply { setEmptyLayout(R.layout.layout_empty_listview) }
    }

    /**
     * 下载等待加载框
     */
    private val loadingDialog by lazy {
        // Created on first use, in saveVideoToAlbum.
        LoadingDialog.newInstance("下载中")
    }

    /**
     * Left empty: the row actions are bound directly in the adapter's onBindViewHolder.
     */
    override fun onItemClick(itemView: View, view: View, t: WMFileEntity, position: Int) {
    }

    /**
     * 作品对外可访问类
     */
    companion object Factory {

        /**
         * Creating the fragment through the manager's fragmentFactory lets any custom factory set
         * on that manager build it. The list type goes into the arguments that the view model
         * later receives.
         */
        fun newInstance(fragmentManager: FragmentManager, workListType: Int): Fragment {
            val workListFragment = fragmentManager.fragmentFactory.instantiate(
                VestWorkListFragment::class.java.classLoader!!,
                VestWorkListFragment::class.java.name
            )

            val bundle = Bundle()
            bundle.putInt("intent_work_list_type", workListType)
            workListFragment.arguments = bundle
            return workListFragment
        }

        //打开去水印列表界面fragment
        fun openWorkList(any: Any) {
            // Opens the fragment by class through NavigationUtils, without supplying the list-type
            // bundle.
            NavigationUtils.with(any).startFragment(VestWorkListFragment::class.java)
        }
    }

    //默认为列表布局是 单列 = 竖列
    override fun createLayoutManager(): RecyclerView.LayoutManager =
        GridLayoutManager(context, 1)

    override fun getAdapter(): CommonAdapter<WMFileEntity> {
        return mAdapter
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The lifecycle owner lets LiveData expressions in the layout update; the viewModel and
        // page variables expose both objects to the layout's bindings.
        binding.lifecycleOwner = this
        binding.viewModel = viewModel
        binding.page = this
        // Registering the callback before refresh lets the results of the first load reach
        // onCreateTips and the other callbacks.
        viewModel.setViewModelAction(this)

        // 进入页面刷新数据
        viewModel.refresh()
    }

    //切换删除模式
    override fun onDeleteCheckChanged(isShowDeleted: Boolean) {
        // Only the instance whose list type equals VestWorksFragment.currentPosition reacts;
        // instances of other types ignore the change.
        if (VestWorksFragment.currentPosition == viewModel.workListType) {
            if (isShowDeleted) {
                // Showing delete mode makes cardView visible and sets checked on every item;
                // leaving it hides cardView and clears checked on every item. All rows are then
                // rebound.
                binding.cardView.visibility = View.VISIBLE
                //设置全部选中
                viewModel.dataList.forEach { it.checked = true }
            } else {
                binding.cardView.visibility = View.GONE
                //设置未全部选中
                viewModel.dataList.forEach { it.checked = false }
            }
            getAdapter().notifyDataSetChanged()
        }
    }

    //列表为空时，点击创建按钮发送创建事件
    override fun onCreateTips(emptyFlag: Boolean) {
        // The create button gets its listener only when the list is empty; a false flag leaves the
        // button as it is.
        if (emptyFlag) {
            view?.findViewById<TextView>(R.id.tv_handle_create)?.setOnClickListener {
                EventBus.getDefault().post(CreateVideoEvent())
            }
        }
    }

    //删除选中的条目
    override fun onClickDelete(view: View) {

        // Counts entries whose selected flag is true, where null counts as not selected. With a
        // count of zero a toast appears and no dialog opens.
        checkedCount = 0
        for (item in viewModel.dataList) {
            if (item.selected == true) {
                LogUtils.d("checked item works ++")
                checkedCount++
            }
        }
        if (checkedCount > 0) {
            //有记录删除，弹窗提示删除
            bindDialog<DialogDeleteBinding> {
                widthScale = 0.8f
                dimAmount = 0.0f
                cancelOutside = false
                cancelOnBack = false
                layoutId = R.layout.dialog_delete
                action = { deleteBinding, dialog ->
                    deleteBinding.setOnClickCancel { dialog?.dismiss() }
                    deleteBinding.setOnClickConfirm {
                        // Each selected entry is deleted through the DAO inside execute. On
                        // success a toast is shown, the dialog closes, the list reloads and
                        // DeleteCompleteEvent is posted; on error a toast is shown and the dialog
                        // stays open.
                        viewModel.execute {
                            viewModel.dataList.forEach { item ->
                                if (item.selected == true) {
                                    val wmFileDao = WaterMarkDataBase.dataBase.getWMFileDao()
                                    wmFileDao.delete(item)
                                }
                            }
                        }.onSuccess {
                            ToastUtils.show(this@bindDialog, "已删除")
                            dialog?.dismiss()
                            // 刷新列表
                            viewModel.refresh()
                            EventBus.getDefault().post(DeleteCompleteEvent())
                        }.onError {
                            ToastUtils.show(this@bindDialog, "删除失败，请重新尝试~")
                        }
                    }
                }
            }.show(this)
        } else {
            ToastUtils.show(this, "请先选择要删除的选项~")
        }
    }

}
