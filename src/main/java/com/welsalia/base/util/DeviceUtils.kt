/*
 * Returns an id for the device: the system's Android id when it is non-empty, otherwise a random
 * UUID saved in private preferences so later calls return the same value.
 */
package com.welsalia.base.util

import android.annotation.SuppressLint
import android.content.Context
import android.provider.Settings
import java.util.UUID

object DeviceUtils {

    private const val PREFS = "com.welsalia.base.device"
    private const val KEY_ID = "device_id"

    /** The device's Android id; where it has none, an id made once and kept. */
    @SuppressLint("HardwareIds")
    @JvmStatic
    fun getDeviceId(context: Context): String {
        val androidId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
        if (!androidId.isNullOrEmpty()) return androidId
        val prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
        // The UUID is saved with apply(), which writes in the background; later reads in this
        // process already see it.
        return prefs.getString(KEY_ID, null) ?: UUID.randomUUID().toString().also {
            prefs.edit().putString(KEY_ID, it).apply()
        }
    }
}
