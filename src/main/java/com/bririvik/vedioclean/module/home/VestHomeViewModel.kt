/*
 * Backs the home screen with the static clip list and with WatermarkApi calls for analysis data
 * and the watermark count. Count fetches and reward claims run inside the base class's execute
 * block, whose success and error callbacks update waterMarkNumLiveData or show toasts. Analysis
 * requests are a plain suspend call instead.
 */
package com.bririvik.vedioclean.module.home

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.main.WatermarkApi
import com.welsalia.base.util.DeviceUtils
import com.google.gson.Gson
import com.bririvik.vedioclean.MyApplication
import com.bririvik.vedioclean.data.bean.AnalysisDataResult
import com.bririvik.vedioclean.data.bean.ClipInfo
import com.bririvik.vedioclean.data.bean.WaterMarkNumModel
import com.bririvik.vedioclean.module.base.MYBaseViewModel
import com.huawei.hms.videoeditor.eventbus.BaseEvent
import com.huawei.hms.videoeditor.eventbus.EventBusUtils
import log.LogUtils
import okhttp3.RequestBody
import toast.ToastUtils

class VestHomeViewModel(
    app: Application,
    private val mainApi: WatermarkApi
) : MYBaseViewModel(app) {

    private val clipInfoFactory = ClipInfoFactory()

    val clipInfos: List<ClipInfo> = clipInfoFactory.buildClipInfos()

    var waterMarkNumLiveData: MutableLiveData<WaterMarkNumModel> = MutableLiveData()

    suspend fun requestAnalysisData(
        requestBody: RequestBody,
        data: String,
        timestamp: String,
    ): AnalysisDataResult? {
        LogUtils.d("data:${data}")
        // Not wrapped in execute, so any exception from getWatermarkUrl reaches the caller and no
        // error toast is shown.
        return mainApi.getWatermarkUrl(requestBody, data, timestamp)
    }

    public fun fetchWaterMarkNum() {
        execute {
            mainApi.getWatermarkNum("YOUR_APP_KEY", DeviceUtils.getDeviceId(app))
        }.onSuccess {
            LogUtils.d("获取次数信息=>onSuccess：" + Gson().toJson(it))
            // A null response still counts as success, so the previous value stays in place and no
            // toast is shown.
            it?.let { data ->
                waterMarkNumLiveData.value = data
            }
        }.onError {
            LogUtils.d("获取次数信息=>onError：" + it.message)
            ToastUtils.show(app, "获取数据失败，请重新试试~")
        }
    }

    fun claimReward(num: Int, successCallback: () -> Unit) {
        execute {
            mainApi.addWatermarkNum(
                "YOUR_APP_KEY",
                DeviceUtils.getDeviceId(MyApplication.app),
                num,
                1
            )
        }.onSuccess {
            LogUtils.d("领取成功！")
            // The event with code 3002 goes out before successCallback and the toast run.
            EventBusUtils.sendEvent(BaseEvent<Any>(3002))
            successCallback()
            ToastUtils.show(app, "领取成功")
            // Mutates the held model in place without assigning a new value, so observers are not
            // re-notified. If no count has been fetched yet, this line does nothing.
            waterMarkNumLiveData.value?.setSign(true)
        }.onError {
            ToastUtils.show(app, "领取失败，请重新尝试~")
        }
    }
}
