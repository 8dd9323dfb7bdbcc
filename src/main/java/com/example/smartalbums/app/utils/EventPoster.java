package com.example.smartalbums.app.utils;

import org.greenrobot.eventbus.EventBus;

/**
 * Posts the albums part's events, such as the refresh texts of the lists, on the default bus.
 */
public class EventPoster {

    public static void post(Object event) {
        // Only subscribers registered on the default bus receive the event.
        EventBus.getDefault().post(event);
    }
}
