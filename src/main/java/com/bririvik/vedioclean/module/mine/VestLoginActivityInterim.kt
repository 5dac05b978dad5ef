// Until VestLoginActivity.kt (the login page, the mine issue) leaves the exclusion list: its login() launcher and a plain page that signs in through AhzyLib. Delete this file then.
package com.bririvik.vedioclean.module.mine

import android.os.Bundle
import android.view.Gravity
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.welsalia.base.util.DeviceUtils
import com.welsalia.base.util.NavigationUtils
import com.welsalia.common.AhzyLib
import com.welsalia.common.data.bean.LoginChannel
import kotlinx.coroutines.launch
import toast.ToastUtils

class VestLoginActivity : AppCompatActivity() {

    companion object {
        fun login(any: Any, loginTypeList: List<LoginChannel> = listOf(LoginChannel.WECHAT)) {
            NavigationUtils.with(any).startActivity(VestLoginActivity::class.java)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(TextView(this).apply {
            gravity = Gravity.CENTER
            text = "微信登录"
            setOnClickListener {
                lifecycleScope.launch {
                    try {
                        AhzyLib.login(this@VestLoginActivity, LoginChannel.WECHAT, DeviceUtils.getDeviceId(this@VestLoginActivity))
                        finish()
                    } catch (e: Exception) {
                        ToastUtils.show(this@VestLoginActivity, "登录失败，请重新尝试~")
                    }
                }
            }
        })
    }
}
