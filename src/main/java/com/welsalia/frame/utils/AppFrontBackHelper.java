/*
 * Listens to the lifecycle of every activity in the application and keeps a count of activities
 * between start and stop. It calls onFront when the count goes from 0 to 1 and onBack when it
 * falls back to 0. Only starts and stops that happen after register are counted.
 */
package com.welsalia.frame.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Tells when the app comes to the front (the first screen starts) and goes to the back (the last
 * started screen stops), by counting started activities.
 */
public class AppFrontBackHelper {
    /**
     * Activities started but not yet stopped. If screen B starts before screen A stops, the count
     * goes 1, 2, 1, so switching screens fires neither callback.
     */
    private int startedCount = 0;

    public interface OnAppStatusListener {
        void onFront();

        void onBack();
    }

    public void register(Application application, final OnAppStatusListener listener) {
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityStarted(Activity activity) {
                startedCount++;
                if (startedCount == 1) {
                    // Fires only on the step from 0 to 1, not for every start.
                    listener.onFront();
                }
            }

            @Override
            public void onActivityStopped(Activity activity) {
                startedCount--;
                if (startedCount == 0) {
                    // Fires only when the last started activity stops.
                    listener.onBack();
                }
            }

            // Only start and stop change the count, so the other callbacks are left empty.
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }
}
