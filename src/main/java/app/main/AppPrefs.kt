/*
 * Keeps a few app-wide values in one SharedPreferences file: a guide-status string, whether the
 * app was rated, and two integer counts for free video viewing and video parsing. Each setter
 * opens the preferences, writes one key and calls apply(). Each getter falls back to a fixed
 * default when the key was never written.
 */
package app.main

import android.content.Context
import android.content.SharedPreferences

/**
 * 存储
 */
object AppPrefs {

    const val guideStatusKey = "sp_guide_status"
    const val appEsteemStatusKey = "sp_app_esteem_status"
    const val freeLookVideoNumKey = "sp_free_look_video_num"
    const val analysisVideoNumKey = "sp_analysis_video_num"

    /**
     * Every accessor reopens the private preferences file named after the package, so all keys
     * share one file.
     */
    fun getPrefs(context: Context): SharedPreferences {
        return context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)
    }

    /**
     * 设置首次使用APP的状态
     */
    fun setGuideStatus(context: Context, count: String) {
        // apply() updates the in-memory copy at once and writes to disk in the background, without
        // reporting a failed write.
        getPrefs(context).edit().putString(guideStatusKey, count).apply()
    }

    /**
     * 是否首次使用APP
     */
    fun getGuideStatus(context: Context): String? {
        // Returns the given default when the guide status was never set, so callers can tell a
        // fresh install apart.
        return getPrefs(context).getString(guideStatusKey, "")
    }

    //是否评价过APP
    fun setAppEsteemStatus(context: Context, status: Boolean) {
        getPrefs(context).edit().putBoolean(appEsteemStatusKey, status).apply()
    }

    //是否评价过APP
    fun getAppEsteemStatus(context: Context): Boolean {
        // The default is true, so an install that never called setAppEsteemStatus reads as already
        // rated.
        return getPrefs(context).getBoolean(appEsteemStatusKey, true)
    }

    //设置免看视频次数
    fun setFreeLookVideoNum(context: Context, count: Int) {
        getPrefs(context).edit().putInt(freeLookVideoNumKey, count).apply()
    }

    //获取免看视频次数
    fun getFreeLookVideoNum(context: Context): Int {
        // Reads 0 until setFreeLookVideoNum has stored a count.
        return getPrefs(context).getInt(freeLookVideoNumKey, 0)
    }

    //设置可解析视频次数
    fun setAnalysisVideoNum(context: Context, count: Int) {
        getPrefs(context).edit().putInt(analysisVideoNumKey, count).apply()
    }

    //获取可解析视频次数
    fun getAnalysisVideoNum(context: Context): Int {
        // Reads 0 until setAnalysisVideoNum has stored a count.
        return getPrefs(context).getInt(analysisVideoNumKey, 0)
    }

}
