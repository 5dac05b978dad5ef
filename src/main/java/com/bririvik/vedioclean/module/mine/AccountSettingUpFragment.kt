/*
 * Account settings page where sign-out and account deletion share one confirmation dialog.
 * onLogoutClick raises isLogoutClick before opening the dialog, which switches its wording to
 * deletion; calling showLogoutDialog directly uses the sign-out wording. Dismissing the dialog
 * clears the flag. Confirming runs performLogout through viewModel.execute: on success it posts a
 * LogoutEvent on the default EventBus and finishes the page, and on failure it shows a toast.
 */
package com.bririvik.vedioclean.module.mine

import android.app.Dialog
import android.os.Bundle
import android.view.View
import com.welsalia.base.util.NavigationUtils
import com.welsalia.common.AhzyLib
import com.welsalia.common.module.mine.accountsetting.AccountSettingViewModel
import com.bririvik.vedioclean.R
import com.bririvik.vedioclean.databinding.DialogLogoutBinding
import com.bririvik.vedioclean.databinding.FragmentAccountSettingUpBinding
import com.bririvik.vedioclean.module.base.MYBaseFragment
import com.rainy.dialog.CommonDialogs
import event.LogoutEvent
import org.greenrobot.eventbus.EventBus
import org.koin.androidx.viewmodel.ext.android.viewModel
import toast.ToastUtils

/**
 * 账号设置
 */
class AccountSettingUpFragment : MYBaseFragment<FragmentAccountSettingUpBinding, AccountSettingViewModel>(){
    companion object {
        fun start(any: Any) {
            NavigationUtils.with(any).startFragment(AccountSettingUpFragment::class.java)
        }
    }
    /**
     * Picks the dialog wording and is true only from onLogoutClick until the dialog is dismissed.
     */
    private var isLogoutClick = false

    override fun isImmersive(): Boolean {
        return false
    }

    override fun needsStatusBarPadding(): Boolean {
        return true
    }

    override val viewModel: AccountSettingViewModel by viewModel()

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        binding.page = this
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner

    }
    fun onLogoutClick(view: View) {
        isLogoutClick = true
        showLogoutDialog(view)
    }
    fun showLogoutDialog(view: View) {
        val tip1 = "温馨提示"
        // For example, onLogoutClick sets the flag, so the dialog asks to confirm deleting the
        // account and the button reads 注销. A direct showLogoutDialog call gets the sign-out
        // question and 退出 instead.
        val tip2 = if (isLogoutClick) "是否确认注销该账号，注销后该账号所有信息将丢失" else "是否确认退出当前账号？"
        val tip3 = "取消"
        val tip4 = if (isLogoutClick) "注销" else "退出"
        CommonDialogs.bindDialog<DialogLogoutBinding> {
            // Clearing the flag here means the next direct showLogoutDialog call shows the
            // sign-out wording again.
            setOnDismiss { isLogoutClick = false }
            setCancelOutside(true)
            setWidthScale(0.85f)
            setHeightScale(0f)
            setDimAmount(0.2f)
            setShowBottom(false)
            setLayoutId(R.layout.dialog_logout)
            // The tip strings are fixed before the dialog is built, so the flag reset on dismiss
            // does not change the text already shown.
            setAction { binding: DialogLogoutBinding, dialog: Dialog? ->
                binding.tv1.text = tip1
                binding.tv2.text = tip2
                binding.tv3.text = tip3
                binding.tv4.text = tip4
                binding.onClickClose = View.OnClickListener {
                    dialog?.dismiss()
                }
                binding.onClickConfirm = View.OnClickListener {
                    dialog?.dismiss()
                    // Both dialog wordings end in this same performLogout call.
                    viewModel.execute { performLogout() }  //退出账号
                        .onSuccess {
                            EventBus.getDefault().post(LogoutEvent())
                            // Finishing happens only after the logout call succeeds, so on an
                            // error the user stays on this page.
                            this@AccountSettingUpFragment.finishPage()
                        }
                        .onError {
                            ToastUtils.show(this@bindDialog, "退出失败，请稍后再试")
                        }
                }
            }
        }.show(this)
    }
    /**
     * It is a suspend function so that viewModel.execute can run AhzyLib.logout off the click
     * handler.
     */
    suspend fun performLogout() {
        AhzyLib.logout()
    }
}
