// Stands in for the Huawei video editor kit's event class (com.huawei.hms.videoeditor.eventbus), not served.
package com.huawei.hms.videoeditor.eventbus

/** An event with a type code and an optional payload, posted on the default EventBus. */
open class BaseEvent<T> @JvmOverloads constructor(val type: Int, val data: T? = null)
