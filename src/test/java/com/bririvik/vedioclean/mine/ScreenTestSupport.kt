/*
 * Shared helpers that the screen tests chain together. open builds a page from an Intent and hands
 * back its single fragment. Every click is followed by idle or waitFor, so that main-looper tasks
 * and work on other threads can finish before assertions run. findByText locates views by their
 * visible text.
 */
package com.bririvik.vedioclean.mine

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.welsalia.base.arch.ContainerActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The steps the mine and VIP screen tests share: open a page in its container, run the main thread, find a text. */

internal inline fun <reified F> open(intent: Intent): Pair<AppCompatActivity, F> {
    // Fails early if the Intent would start any other activity, since only ContainerActivity is
    // built here.
    assertEquals(ContainerActivity::class.java.name, intent.component?.className)
    val activity = Robolectric.buildActivity(ContainerActivity::class.java, intent).setup().get()
    idle()
    // single() requires exactly one fragment, and because F is reified, the cast throws
    // ClassCastException if that fragment is of another type.
    return activity to activity.supportFragmentManager.fragments.single() as F
}

internal fun idle() {
    // The main looper is paused under Robolectric, so this runs only the tasks that fall due
    // within the next 20 ms of its clock.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
}

internal fun waitFor(what: String, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    // Each pass runs due looper tasks and then sleeps 10 ms of real time, so that other threads
    // can post back; after 10 s it fails and names what it was waiting for.
    while (!condition()) {
        if (System.currentTimeMillis() > end) fail("timed out waiting for: $what")
        idle()
        Thread.sleep(10)
    }
}

internal fun findByText(view: View, text: String): View {
    if (view is TextView && view.text.toString() == text) return view
    if (view is ViewGroup) {
        for (i in 0 until view.childCount) {
            // A child without a match throws, and runCatching turns that into null so the search
            // moves on. The first match in depth-first, child order wins.
            val found = runCatching { findByText(view.getChildAt(i), text) }.getOrNull()
            if (found != null) return found
        }
    }
    // Reached by a non-matching leaf and by a group in which none of the children match.
    throw NoSuchElementException(text)
}
