package com.welsalia.common.util

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.welsalia.common.data.bean.AhzyGlobalLiveData
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.IOException

/**
 * The remote switches of the maker's config service (`GET ahzy/config/switches` → `{"name": true|false}`), read at
 * the splash. A switch the service does not name, or any switch before the first read, is off. The service's base
 * URL is the setting `vedioclean.ahzy.base`; without it nothing is read and every switch stays off.
 */
object AdConfigUtils {

    @Volatile
    private var switches: Map<String, Boolean> = emptyMap()

    /** Reads the switches again (blocking: call it off the main thread). A failed read keeps the last ones. */
    fun refresh() {
        val base = System.getProperty("vedioclean.ahzy.base") ?: return
        val request = Request.Builder().url(base + "ahzy/config/switches").build()
        try {
            OkHttpClient().newCall(request).execute().use { response ->
                if (response.isSuccessful) {
                    val type = object : TypeToken<Map<String, Boolean>>() {}.type
                    switches = Gson().fromJson<Map<String, Boolean>>(response.body!!.string(), type) ?: emptyMap()
                }
            }
        } catch (e: IOException) {
            // the service is unreachable: the switches stay as they were
        }
    }

    fun isSwitchOpen(name: String): Boolean = switches[name] == true

    /** Free mode: the switch "free_mode" lets every user save without the free-use quota. */
    fun isFreeMode(): Boolean = isSwitchOpen("free_mode")

    /** An ad placement's switch. */
    fun isAdOpen(flag: String): Boolean = isSwitchOpen(flag)

    /** Whether the signed-in user is a VIP. */
    fun isVip(): Boolean = AhzyGlobalLiveData.oAhzyUserLiveData.value?.mStatus == true
}
