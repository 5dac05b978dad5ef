package com.bririvik.vedioclean.util

import android.os.SystemClock
import android.view.View

/**
 * A click listener that lets one click through per interval, so a quick double tap runs the action once.
 */
fun View.throttleClick(interval: Long = 500L, action: (View) -> Unit) {
    var lastClick: Long? = null
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        val last = lastClick
        if (last == null || now - last >= interval) {
            lastClick = now
            action(it)
        }
    }
}
