package com.elriren.a1986.camera.utils.rx;

import rx.Scheduler;
import rx.schedulers.Schedulers;

/**
 * The schedulers that the camera's background jobs run on.
 */
public class SchedulerProvider {

    public static Scheduler io() {
        // The io scheduler is a growing thread pool meant for blocking work such as file reads.
        return Schedulers.io();
    }
}
