// Stands in for the Huawei video editor kit's event helper (com.huawei.hms.videoeditor.eventbus), not served.
package com.huawei.hms.videoeditor.eventbus

import org.greenrobot.eventbus.EventBus

object EventBusUtils {

    @JvmStatic
    fun sendEvent(event: BaseEvent<*>) {
        EventBus.getDefault().post(event)
    }
}
