package com.welsalia.frame.rxbase.eventbus;

import org.greenrobot.eventbus.EventBus;

/**
 * The default EventBus. Registering twice or unregistering a stranger is a no-op, because the
 * framework's bases register again for every new view.
 */
public class EventBusUtils {

    public static void register(Object subscriber) {
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber);
        }
    }

    public static void unregister(Object subscriber) {
        if (EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().unregister(subscriber);
        }
    }

    public static void sendEvent(BaseEvent event) {
        EventBus.getDefault().post(event);
    }
}
