package com.welsalia.common.module.mine

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.welsalia.common.AhzyLib
import com.welsalia.common.data.bean.AhzyGlobalLiveData
import com.welsalia.common.data.bean.AppVersion
import com.welsalia.common.data.bean.User
import com.welsalia.common.module.base.AhzyViewModel
import log.LogUtils

/**
 * The mine page's view model: the signed-in user (as the page binds it) and the version the account service knows.
 */
open class AhzyMineViewModel(app: Application) : AhzyViewModel(app) {

    /** The newest version the account service knows; empty until [refreshData] answers. */
    val versionInfo = MutableLiveData<AppVersion>()

    fun getUser(): LiveData<User?> = AhzyGlobalLiveData.oAhzyUserLiveData

    /** Reads the signed-in user again from the account service. */
    fun refreshUserInfo() {
        execute { AhzyLib.refreshUserInfo(app) }
            .onError { LogUtils.d("刷新用户信息失败：" + it.message) }
    }

    /** Reads the newest version from the account service. */
    fun refreshData() {
        execute { AhzyLib.getAppVersion(app) }
            .onSuccess { versionInfo.value = it }
            .onError { LogUtils.d("获取版本信息失败：" + it.message) }
    }
}
