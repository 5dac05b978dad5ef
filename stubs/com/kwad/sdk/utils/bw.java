// Stands in for the Kuaishou ad SDK's main-thread helper com.kwad.sdk.utils.bw (not served).
package com.kwad.sdk.utils;

import android.os.Handler;
import android.os.Looper;

public final class bw {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private bw() {
    }

    /** Runs at once on the main thread, else posts it there. */
    public static void runOnUiThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            MAIN.post(runnable);
        }
    }
}
