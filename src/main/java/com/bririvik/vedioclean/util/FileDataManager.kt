/*
 * A stateless singleton that passes account, goods, payment and VIP calls to AhzyLib, and
 * file-record calls to the WaterMarkDataBase DAO. Each of these calls runs in its own GlobalScope
 * coroutine, so every method returns at once. Results come back through small one-method callback
 * interfaces, invoked on whatever thread that coroutine runs on rather than the caller's.
 */
package com.bririvik.vedioclean.util

import android.app.Activity
import android.content.Context
import com.welsalia.common.AhzyLib
import com.welsalia.common.data.bean.GoodInfo
import com.welsalia.common.data.bean.LoginChannel
import com.welsalia.common.data.bean.PayChannel
import com.welsalia.common.data.bean.User
import com.welsalia.common.module.web.WebPageFragment
import com.bririvik.vedioclean.data.bean.WMFileEntity
import com.bririvik.vedioclean.data.db.WaterMarkDataBase
import com.bririvik.vedioclean.module.mine.VestLoginActivity
import com.bririvik.vedioclean.module.vip.VipFragment
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import log.LogUtils
import retrofit2.HttpException

object FileDataManager {

    /**
     * Only the WeChat channel is offered; the any argument is passed through unchanged.
     */
    fun login(any: Any) {
        val channelList = ArrayList<LoginChannel>()
        channelList.add(LoginChannel.WECHAT)
        VestLoginActivity.login(any, channelList)
    }

    fun fetchUser(context: Context, callback: UserCallback) {
        GlobalScope.launch {
            try {
                // A null user from refreshUserInfo is reported as an auth failure, the same as a
                // 401 or 403 response.
                val user = AhzyLib.refreshUserInfo(context) ?: return@launch callback.onAuthFailed()
                callback.onSuccess(user)
            } catch (e: Exception) {
                // 401/403 means the login is no longer valid
                if (e is HttpException) {
                    // Any other HTTP code, or an exception that is not an HttpException, is caught
                    // and ends without either callback being invoked.
                    if (e.code() == 401 || e.code() == 403) {
                        callback.onAuthFailed()

                    }
                }
            }

        }
    }

    interface UserCallback {
        fun onSuccess(user: User)
        fun onAuthFailed()
    }

    fun refreshData() {
        GlobalScope.launch {
            // The refreshed user is discarded; only the library's own side effects are wanted
            // here.
            AhzyLib.refreshUserInfo()
        }
    }

    fun openWebPage(any: Any, url: String, title: String) {
        WebPageFragment.start(any, url, title)
    }

    fun loadGoods(groudId: String, callback: GoodsListCallback) {
        GlobalScope.launch {
            val data = AhzyLib.getGoodsList()
            callback.onLoaded(data)
        }
    }

    interface GoodsListCallback {
        fun onLoaded(data: List<GoodInfo>)
    }

    fun purchaseGood(goodInfo: GoodInfo, recordId: Long, callBack: ResultCallback) {
        GlobalScope.launch {
            // The order is always placed through the WEPAY channel, and only its paid flag reaches
            // the callback.
            val real = AhzyLib.createOrder(goodInfo.id, PayChannel.WEPAY).paid
            callBack.onResult(real)
        }
    }

    fun checkVipAccess(activity: Activity, alwaysShowDialog: Boolean = false) {
        GlobalScope.launch {
            // The VIP page opens when alwaysShowDialog is true; otherwise only for non-VIP users.
            // With false and a VIP user, nothing opens.
            if (alwaysShowDialog || !AhzyLib.isVip(activity)) VipFragment.start(activity)
        }
    }

    interface ResultCallback {
        fun onResult(result: Boolean)
    }

    fun checkNewUser(callback: NewResultCallback) {
        GlobalScope.launch {
            val real = AhzyLib.isNewUser()
            callback.onNewResult(real)
        }
    }

    interface NewResultCallback {
        fun onNewResult(isNewResult: Boolean)
    }

    /**
     * Fire-and-forget, with no completion signal. A deleteFile issued right after updateFile runs
     * in a separate coroutine, so their order is not guaranteed.
     */
    fun deleteFile(wmFileEntity: WMFileEntity) {
        GlobalScope.launch {
            WaterMarkDataBase.getDataBase().getWMFileDao().delete(wmFileEntity)
        }
    }

    fun updateFile(wmFileEntity: WMFileEntity) {
        GlobalScope.launch {
            WaterMarkDataBase.getDataBase().getWMFileDao().update(wmFileEntity)
        }
    }

    fun loadFileList(type: Int, pageIndex:Int,fileListCallBackListener: FileListCallback) {
        GlobalScope.launch {
            // The type and pageIndex values go to the DAO as given, so the DAO query decides how
            // paging works.
            val fileList = WaterMarkDataBase.getDataBase().getWMFileDao().getHandWMFileList(type, pageIndex)
            fileListCallBackListener.onFilesLoaded(fileList)
        }
    }

    fun insertFile(wmFileEntity: WMFileEntity) {
        GlobalScope.launch {
            // The value returned by insert is only logged and never reaches the caller.
            val id = WaterMarkDataBase.getDataBase().getWMFileDao().insert(wmFileEntity)
            LogUtils.d("id>>>" + id)
        }
    }

    interface FileListCallback {
        fun onFilesLoaded(list: List<WMFileEntity>)
    }

}
