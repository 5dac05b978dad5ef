package com.welsalia.common.module.mine

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.welsalia.base.arch.BaseVMFragment
import com.welsalia.common.AhzyLib
import toast.ToastUtils

/**
 * The mine page's base: the installed version (and a newer one, when the account service has it) in
 * [getVersionTextView], the version-update row, and the hooks of the account, profile and VIP rows that the page fills.
 */
abstract class AhzyMineFragment<VB : ViewBinding, VM : AhzyMineViewModel> : BaseVMFragment<VB, VM>() {

    /** The text view that shows the version. */
    abstract fun getVersionTextView(): TextView

    /** Opens the VIP page. */
    abstract fun onEmptyStateChanged()

    open fun onAccountClick(view: View) {}

    open fun onProfileClick(view: View) {}

    open fun onVipClick(view: View) {
        onEmptyStateChanged()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val installed = installedVersionName()
        getVersionTextView().text = "v$installed"
        viewModel.versionInfo.observe(viewLifecycleOwner) {
            getVersionTextView().text = if (it.hasUpdate) "v$installed（新版本 v${it.versionName}）" else "v$installed"
        }
        viewModel.refreshData()
    }

    /** The version row: opens the newer version's download, or says there is none. */
    open fun onUpdateClick(view: View) {
        viewModel.execute { AhzyLib.getAppVersion(requireContext()) }
            .onSuccess {
                viewModel.versionInfo.value = it
                if (it.hasUpdate && !it.downloadUrl.isNullOrEmpty()) {
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it.downloadUrl)))
                } else {
                    ToastUtils.show(this, if (it.hasUpdate) "发现新版本 v${it.versionName}" else "已是最新版本")
                }
            }
            .onError { ToastUtils.show(this, "检查更新失败，请稍后再试") }
    }

    private fun installedVersionName(): String =
        requireContext().packageManager.getPackageInfo(requireContext().packageName, 0).versionName ?: ""
}
