/*
 * Receives EventBus events on the main thread and turns them into tab switches on the bound
 * screen, or into a saved record of an edited video. The screen registers itself through
 * bindTabSelector; until then tabSelector is null and tab events are dropped. Saving a file posts
 * events that this same class also receives, which moves the screen to tab 1.
 */
package com.bririvik.vedioclean.module.main

import android.app.Application
import com.bririvik.vedioclean.data.bean.WMFileEntity
import com.bririvik.vedioclean.data.db.WaterMarkDataBase
import com.bririvik.vedioclean.module.base.MYBaseViewModel
import com.bririvik.vedioclean.util.ClipboardUtil
import com.bririvik.vedioclean.util.DateFormatUtil
import com.bririvik.vedioclean.util.FileSizeUtils
import com.huawei.hms.videoeditor.eventbus.BaseEvent
import com.huawei.hms.videoeditor.eventbus.EventBusUtils
import event.MainTabEvent
import org.greenrobot.eventbus.ThreadMode
import log.LogUtils
import org.greenrobot.eventbus.Subscribe

class MainViewModel(app: Application) : MYBaseViewModel(app) {

    var tabSelector: TabSelector? = null

    interface TabSelector {
        fun selectTab(position: Int)
    }

    override fun isEventBusEnabled(): Boolean = true

    /**
     * This and saveToDb both take BaseEvent<String>, so EventBus hands every such event to both
     * methods and each filters by type.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public fun changeTab(baseEvent: BaseEvent<String>) {
        if (baseEvent.type == 9 || baseEvent.type == 8 || baseEvent.type == 10) {
            tabSelector?.selectTab(1)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public fun onEvent(event: MainTabEvent) {
        tabSelector?.selectTab(0)
    }

    fun bindTabSelector(action: TabSelector) {
        tabSelector = action
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public fun saveToDb(baseEvent: BaseEvent<String>) {
        if (baseEvent.type == 70) {
            val bean = WMFileEntity().apply {
                name = "视频剪辑_" + ClipboardUtil.getFileName(baseEvent.data.toString())
                path = baseEvent.data.toString()
                LogUtils.d("path====>>>>" + path)
                fileSize = FileSizeUtils.getFileSize(baseEvent.data.toString())
                time = DateFormatUtil.formatTimestamp(System.currentTimeMillis())
                resType = 0
                fileType = 5555
            }
            // The insert runs through execute, and events 2 and 9 are posted only after it
            // succeeds. Type 9 then reaches changeTab here, which selects tab 1.
            execute { WaterMarkDataBase.dataBase.getWMFileDao().insert(bean) }.onSuccess {
                EventBusUtils.sendEvent(BaseEvent<Any>(2))
                EventBusUtils.sendEvent(BaseEvent<Any>(9))
            }
        }
    }
}
