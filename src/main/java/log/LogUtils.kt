package log

import android.util.Log

/**
 * Debug logging under one tag, or under the caller's tag.
 */
object LogUtils {

    private const val TAG = "vedioclean"

    @JvmStatic
    fun d(msg: String?) {
        Log.d(TAG, msg.toString())
    }

    @JvmStatic
    fun d(tag: String, msg: String?) {
        Log.d(tag, msg.toString())
    }
}
