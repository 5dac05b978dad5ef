// Stands in for HMS Core's com.huawei.hms.ui.SafeIntent (not served): an Intent whose extra reads do not throw.
package com.huawei.hms.ui;

import android.content.Intent;
import android.os.Parcelable;

import java.util.ArrayList;

public class SafeIntent extends Intent {

    public SafeIntent(Intent intent) {
        super(intent == null ? new Intent() : intent);
    }

    /** Null where the extra is missing or cannot be read (bad parcel, wrong type). */
    @Override
    @SuppressWarnings("deprecation")
    public <T extends Parcelable> ArrayList<T> getParcelableArrayListExtra(String name) {
        try {
            return super.getParcelableArrayListExtra(name);
        } catch (Throwable e) {
            return null;
        }
    }
}
