package com.elriren.a1986.app.service;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Runs the start-up request that BaseAppliction sent, as the system would: the bundled watermark
 * styles are then in the store.
 */
public class StartUp {

    public static void run() {
        // Takes the oldest start request not yet taken, so a second call needs a new start first.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        // Calls onHandleIntent on the test thread, so the import has finished when run returns.
        Robolectric.buildService(InitializationService.class, intent).create().get().onHandleIntent(intent);
    }
}
