/*
 * Posts events to the default EventBus, which hands them to its registered subscribers.
 */
package com.elriren.a1986.app.util;

import org.greenrobot.eventbus.EventBus;

/**
 * @描述：事件总线
 */
public class EventBusUtils {

    public static void post(Object event) {
        EventBus.getDefault().post(event);
    }
}
