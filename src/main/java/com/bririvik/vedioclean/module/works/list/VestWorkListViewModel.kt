/*
 * Loads pages of WMFileEntity rows from the local WaterMarkDataBase, filtered by the list type
 * given in the creation bundle, and passes list and delete-toggle changes to one WorkListCallback.
 * EventBus handlers run on the main thread, and a type 2 BaseEvent reloads the list. verifyDevice
 * reaches the remote WatermarkApi through the base class's execute chain and reports the outcome
 * as a status code.
 */
package com.bririvik.vedioclean.module.works.list

import android.app.Application
import android.os.Bundle
import android.view.View
import androidx.lifecycle.MutableLiveData
import app.main.WatermarkApi
import org.greenrobot.eventbus.Subscribe
import com.welsalia.base.util.DeviceUtils.getDeviceId
import com.bririvik.vedioclean.data.bean.WMFileEntity
import com.bririvik.vedioclean.data.db.WaterMarkDataBase
import com.bririvik.vedioclean.module.base.MYBaseListViewModel
import com.huawei.hms.videoeditor.eventbus.BaseEvent
import event.DeleteToggleEvent
import log.LogUtils
import org.greenrobot.eventbus.ThreadMode

class VestWorkListViewModel(
    app: Application,
    private val mainApi: WatermarkApi,
    bundle: Bundle,
) : MYBaseListViewModel<WMFileEntity>(app) {

    /**
     * This is read once at construction, and a bundle without the key gives 0 through the
     * Bundle.getInt default.
     */
    val workListType: Int = bundle.getInt("intent_work_list_type")
    var deleteChecked: MutableLiveData<Boolean> = MutableLiveData(false)
    private var callback: WorkListCallback? = null

    /**
     * The query passes the base class's current pages value, so each load reads the page that the
     * base class is tracking at that moment.
     */
    override suspend fun loadData() = WaterMarkDataBase.getDataBase().getWMFileDao().getHandWMFileList(workListType, pages)

    /** Reports 200 to the callback when the request succeeds and 400 when it fails. */
    fun verifyDevice(delFreeCallback: ((Int) -> Unit)? = null) {
        execute {
            mainApi.deleteWatermarkNum("YOUR_APP_KEY", getDeviceId(app), 1)
            // The deleteWatermarkNum result is discarded, so only success or failure reaches the callback.
            Unit
        }.onSuccess {
            delFreeCallback?.invoke(200)
        }.onError {
            delFreeCallback?.invoke(400)
        }
    }

    /**
     * Only one callback is held, so the latest call wins and any earlier callback stops receiving
     * events.
     */
    fun setViewModelAction(viewModelAction: WorkListCallback) {
        callback = viewModelAction
    }

    override fun isEventBusEnabled(): Boolean {
        return true
    }

    /**
     * @describe：删除
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun changeDelete(changeDeleteEvent: DeleteToggleEvent) {
        // The new value is stored before the callback and the log read it, so both see the updated
        // state, and the non-null assertion holds because the value was just set on the main
        // thread.
        deleteChecked.value = changeDeleteEvent.isDelete
        callback?.onDeleteCheckChanged(deleteChecked.value!!)
        LogUtils.d("value1oIsCheckedWorks====>>>>" + deleteChecked.value.toString())
    }

    override fun onListLoaded(items: List<Any?>, emptyList: Boolean) {
        // The base class handles the items first, and then the callback learns whether the loaded
        // list was empty.
        super.onListLoaded(items, emptyList)
        callback?.onCreateTips(emptyList)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refresh(baseEvent: BaseEvent<String>) {
        // Every BaseEvent<String> reaches this handler, but only type 2 triggers a reload and
        // other types are ignored.
        if (baseEvent.type == 2) {
            refresh()
        }
    }

    interface WorkListCallback {
        fun onDeleteCheckChanged(isShowDeleted: Boolean)
        fun onClickDelete(view: View)
        fun onCreateTips(emptyFlag: Boolean)
    }
}
