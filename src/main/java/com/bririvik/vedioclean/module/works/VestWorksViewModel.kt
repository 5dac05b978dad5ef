/*
 * Converts EventBus events into tab switches and delete notifications for a single
 * WorksActionListener, which is held after setActionListener. Every handler runs on the main
 * thread and calls the listener through a safe call, so events that arrive before a listener is
 * set do nothing.
 */
package com.bririvik.vedioclean.module.works

import android.app.Application
import org.greenrobot.eventbus.Subscribe
import com.bririvik.vedioclean.module.base.MYBaseViewModel
import com.huawei.hms.videoeditor.eventbus.BaseEvent
import event.DeleteCompleteEvent
import org.greenrobot.eventbus.ThreadMode

class VestWorksViewModel(app: Application) : MYBaseViewModel(app) {

    private var listener: WorksActionListener? = null

    override fun isEventBusEnabled(): Boolean {
        return true
    }

    /**
     * Each BaseEvent<String> handler here receives every posted BaseEvent<String> and acts only on
     * its own type: type 9 selects tab 0, type 8 selects tab 1 and type 10 selects tab 2.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun selectVideoTab(baseEvent: BaseEvent<String>) {
        if (baseEvent.type == 9) {
            listener?.selectTab(0)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun selectAudioTab(baseEvent: BaseEvent<String>) {
        if (baseEvent.type == 8) {
            listener?.selectTab(1)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun selectImageTab(baseEvent: BaseEvent<String>) {
        if (baseEvent.type == 10) {
            listener?.selectTab(2)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun deleteComplateEvent(deleteComplateEvent: DeleteCompleteEvent) {
        listener?.onDeleteComplete()
    }

    /**
     * Only one listener is kept, so a later call replaces the earlier one.
     */
    fun setActionListener(action: WorksActionListener) {
        listener = action
    }

    interface WorksActionListener {
        fun selectTab(position: Int)
        fun onDeleteComplete()
    }
}
