/*
 * Holds the watermark network calls for the screen that handles a photo from a link, plus the data
 * handed over from the page before. analysisData starts out as the parcelable stored in the Bundle
 * under intent_analysis_video_bean. requestAnalysisData is a suspend call that hands back the API
 * result directly. requestFreeNum and loadWaterMarkNum run through execute with onSuccess and
 * onError handlers. A successful deduction then triggers loadWaterMarkNum, which saves the
 * remaining count in AppPrefs.
 */
package com.bririvik.vedioclean.module.works

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import app.main.AppPrefs
import app.main.WatermarkApi
import com.welsalia.base.util.DeviceUtils.getDeviceId
import com.google.gson.Gson
import com.bririvik.vedioclean.data.bean.AnalysisDataResult
import com.bririvik.vedioclean.data.bean.WaterMarkNumModel
import com.bririvik.vedioclean.module.base.MYBaseViewModel
import log.LogUtils
import okhttp3.RequestBody
import toast.ToastUtils

class NetPhotoWaterMarkViewModel(
    app: Application,

    private val mainApi: WatermarkApi,
    bundle: Bundle
) : MYBaseViewModel(app) {

    //编辑的前一页携带过来的数据
    val analysisData = MutableLiveData<AnalysisDataResult?>(bundle.getParcelable("intent_analysis_video_bean"))

    /**
     * Must be called from a coroutine and may return null, which it passes on unchanged.
     */
    suspend fun requestAnalysisData(requestBody: RequestBody, data: String, timestamp: String): AnalysisDataResult? {
        LogUtils.d("data:" + data)
        return mainApi.getWatermarkUrl(requestBody, data, timestamp)
    }

    //扣除免费次数后刷新剩余次数
    fun requestFreeNum(delFreeCallback: ((Int) -> Unit)? = null) {
        val request = execute {
            // Deducts one use for the device id that getDeviceId returns.
            mainApi.deleteWatermarkNum("YOUR_API_TOKEN", getDeviceId(app), 1)
        }.onSuccess {
            // The count is reloaded only after the deduction succeeds, so AppPrefs ends up holding
            // the value the server gives after it.
            loadWaterMarkNum()
            // The callback gets 200 on success and 400 on error. A null callback means the outcome
            // goes unreported.
            delFreeCallback?.invoke(200)
        }
        request.onError {
            delFreeCallback?.invoke(400)
        }
    }

    //刷新接口可用次数
    fun loadWaterMarkNum() {
        val request = execute {
            mainApi.getWatermarkNum("YOUR_API_TOKEN", getDeviceId(app))
        }.onSuccess { num: WaterMarkNumModel? ->
            LogUtils.d("获取次数信息=>onSuccess：${Gson().toJson(num)}")
            // A null model leaves the stored count as it was.
            num?.let {
                AppPrefs.setAnalysisVideoNum(app, num.apiNum)
            }
        }

        request.onError {
            LogUtils.d("获取次数信息=>onError：${it.message}")
            ToastUtils.show(app, "获取数据失败，请重新试试~")
        }
    }

    //--------------------------------- ViewModel 暴露给V层的接口
    interface ViewModelAction

    //ViewModel的操作监听
    private var viewModelAction: ViewModelAction? = null

    fun setViewModelAction(viewModelAction: ViewModelAction) {
        this.viewModelAction = viewModelAction
    }
}
