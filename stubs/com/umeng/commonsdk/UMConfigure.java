// Stands in for the Umeng common SDK (com.umeng.commonsdk, not served): no analytics are sent.
package com.umeng.commonsdk;

import android.content.Context;

public final class UMConfigure {

    private UMConfigure() {
    }

    public static void submitPolicyGrantResult(Context context, boolean granted) {
    }
}
