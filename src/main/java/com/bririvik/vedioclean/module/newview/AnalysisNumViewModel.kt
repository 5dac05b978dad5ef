/*
 * Keeps the free-use counters for watermark analysis in step with a remote API and local
 * preferences. Each action hands an API call to execute and handles the result in onSuccess or
 * onError. signIn and runTask both end by calling loadWaterMarkNum, which refreshes waterMarkNum
 * and saves its apiNum. freeEnabled, freeCount and limitReached start from AppPrefs, and freeCount
 * stops growing at 5.
 */
package com.bririvik.vedioclean.module.newview

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.welsalia.base.util.DeviceUtils
import com.google.gson.Gson
import com.bririvik.vedioclean.data.bean.WaterMarkNumModel
import com.bririvik.vedioclean.module.base.MYBaseViewModel
import app.main.AppPrefs
import app.main.WatermarkApi
import log.LogUtils
import toast.ToastUtils

class AnalysisNumViewModel(app: Application, private val mainApi: WatermarkApi) : MYBaseViewModel(app) {

    interface ViewModelAction {
        fun execute()
    }

    var waterMarkNum = MutableLiveData<WaterMarkNumModel>()

    var freeEnabled = MutableLiveData(AppPrefs.getAppEsteemStatus(app))
    var freeCount = MutableLiveData(AppPrefs.getFreeLookVideoNum(app))
    var limitReached = MutableLiveData(false)

    init {

        // A saved count already at 5 or more marks the limit as reached before any task runs.
        if (freeCount.value!! >= 5) {
            limitReached.value = true
        }

    }


    var viewModelAction: ViewModelAction? = null

    /**
     * 签到
     */
    fun signIn() {
        execute {
            val channelID = DeviceUtils.getDeviceId(app)
            mainApi.addWatermarkNum("YOUR_APP_ID", channelID, 1, 1)
        }.onSuccess {
            LogUtils.d("签到成功！")
            // The same instance is changed in place and posted again; the reload brings the new count.
            waterMarkNum.value?.apply {
                isSign = true
                waterMarkNum.postValue(this)
            }
            loadWaterMarkNum()
        }.onError {
            ToastUtils.show(app, "签到失败，请重新尝试~")
            LogUtils.d("签到失败！$it")
        }
    }

    /**
     * 完成任务后新增免费次数
     */
    fun runTask(taskId: Int, type: Int) {
        execute {
            val channelID = DeviceUtils.getDeviceId(app)
            mainApi.addWatermarkNum("YOUR_APP_ID", channelID, 1, type)
        }.onSuccess {
            // taskId picks the local effect. 3 turns freeEnabled off and saves that, and 2 adds
            // one free view. Any other id only reloads the server count.
            if (taskId == 3) {
                freeEnabled.value = false
                AppPrefs.setAppEsteemStatus(app, false)
            } else if (taskId == 2) {
                // Example: a count of 4 becomes 5, which sets limitReached, and the new count is
                // saved. At 5 nothing changes here, yet the toast below still shows.
                if (freeCount.value!! < 5) {
                    freeCount.value = freeCount.value!! + 1

                    if (freeCount.value!! >= 5) {
                        limitReached.value = true
                    }
                    AppPrefs.setFreeLookVideoNum(app, freeCount.value!!)
                }
            }

            ToastUtils.show(app, "新增1次免费次数")
            loadWaterMarkNum()
        }.onError {
            ToastUtils.show(app, "新增免费次数失败，请重新尝试~")
        }
    }

    /**
     * 获取次数信息
     */
    fun loadWaterMarkNum() {
        execute {
            val channelID = DeviceUtils.getDeviceId(app)
            mainApi.getWatermarkNum("YOUR_APP_ID", channelID)
        }.onSuccess {
            LogUtils.d("获取次数信息=>onSuccess：${Gson().toJson(it)}")
            // A null result is ignored, so the previous value and the saved count stay as they
            // were.
            it?.let {
                waterMarkNum.value = it
                AppPrefs.setAnalysisVideoNum(app, it.apiNum)
            }
        }.onError {
            LogUtils.d("获取次数信息=>onError：${it.message}")
            ToastUtils.show(app, "获取数据失败，请重新试试~")

        }
    }
}
