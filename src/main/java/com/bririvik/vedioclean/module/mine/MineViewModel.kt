/*
 * Tracks the device's remaining watermark uses and its free-use state, and exposes them to the UI
 * as LiveData. On creation it restores the free-use flag and count from AppPrefs, marks the limit
 * as reached once the count is 5 or more, and starts a server fetch of the current count.
 * submitTask reports one granted use to the server. On success it updates and persists the local
 * free-use state for the given task id, then fetches the count again. A main-thread event of type
 * 3002 also starts a new fetch.
 */
package com.bririvik.vedioclean.module.mine

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.welsalia.base.util.DeviceUtils
import com.welsalia.common.data.bean.AhzyGlobalLiveData
import com.welsalia.common.module.mine.AhzyMineViewModel
import com.google.gson.Gson
import com.bririvik.vedioclean.data.bean.WaterMarkNumModel
import com.huawei.hms.videoeditor.eventbus.BaseEvent
import toast.ToastUtils
import org.greenrobot.eventbus.ThreadMode
import log.LogUtils
import app.main.AppPrefs
import app.main.WatermarkApi
import org.greenrobot.eventbus.Subscribe

class MineViewModel(app: Application, private val mainApi: WatermarkApi) : AhzyMineViewModel(app) {

    override fun isEventBusEnabled(): Boolean {
        return true
    }

    val userLiveData = AhzyGlobalLiveData.oAhzyUserLiveData
    var waterMarkNum = MutableLiveData<WaterMarkNumModel>()
    var freeEnabled = MutableLiveData(AppPrefs.getAppEsteemStatus(app))
    var freeCount = MutableLiveData(AppPrefs.getFreeLookVideoNum(app))
    /**
     * Starts false and is only ever set to true, either in init or in submitTask, once freeCount
     * reaches 5. Nothing here resets it.
     */
    var freeLimitReached = MutableLiveData(false)
    private var actionListener: OnMineActionListener? = null

    init {
        // The stored count can already be at or above the cap. For example, a saved 5 sets the
        // flag back to true on every start.
        if (freeCount.value!! >= 5) {
            freeLimitReached.value = true
        }
        // The fetch is asynchronous, so waterMarkNum stays empty until it succeeds.
        refreshWaterMarkNum()
    }


    fun submitTask(taskId: Int, type: Int) {
        execute {
            mainApi.addWatermarkNum("YOUR_APP_ID", DeviceUtils.getDeviceId(app), 1, type)
        }.onSuccess {
            // For task 3, free mode is switched off and saved. For task 2, the count goes up but
            // is capped at 5: 4 becomes 5, the limit flag is set and 5 is saved, while at 5
            // nothing changes. The toast and the new fetch happen for every task id.
            if (taskId == 3) {
                freeEnabled.value = false
                AppPrefs.setAppEsteemStatus(app, false)
            } else if (taskId == 2) {
                if (freeCount.value!! < 5) {
                    freeCount.value = freeCount.value!! + 1
                    if (freeCount.value!! >= 5) {
                        freeLimitReached.value = true
                    }
                    AppPrefs.setFreeLookVideoNum(app, freeCount.value!!)
                }
            }
            ToastUtils.show(app, "新增1次免费次数")
            refreshWaterMarkNum()
        }.onError {
            ToastUtils.show(app, "新增免费次数失败，请重新尝试~")
        }
    }

    interface OnMineActionListener {
        fun onItemSelected(position: Int)
        fun onCodeReceived(code: String)
    }

    fun setOnMineActionListener(action: OnMineActionListener) {
        actionListener = action
    }

    fun refreshWaterMarkNum() {
        execute {
            mainApi.getWatermarkNum("YOUR_APP_ID", DeviceUtils.getDeviceId(app))
        }.onSuccess {
            LogUtils.d("获取次数信息=>onSuccess：" + Gson().toJson(it))
            // A null result leaves both waterMarkNum and the saved value unchanged.
            it?.apply {
                waterMarkNum.value = it
                AppPrefs.setAnalysisVideoNum(app, it.apiNum)
            }
        }.onError {
            LogUtils.d("获取次数信息=>onError：" + it.message)
            ToastUtils.show(app, "获取数据失败，请重新试试~")
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onWaterMarkNumChanged(baseEvent: BaseEvent<String>) {
        // Events of any other type are ignored.
        if (baseEvent.type == 3002) {
            refreshWaterMarkNum()
        }
    }


}
