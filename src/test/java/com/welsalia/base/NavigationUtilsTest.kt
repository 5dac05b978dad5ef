/*
 * Checks that NavigationUtils.startFragment starts ContainerActivity with the fragment class and
 * any bundle, and that the container builds that fragment with those arguments. openedPage runs a
 * start call from a plain activity, replays the started intent into a real ContainerActivity and
 * returns the single fragment it holds.
 */
package com.welsalia.base

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.Fragment
import com.welsalia.base.arch.ContainerActivity
import com.welsalia.base.util.NavigationUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NavigationUtilsTest {

    /**
     * The container recreates the fragment from its class name, so Page is a nested, not inner,
     * class with a no-argument constructor.
     */
    class Page : Fragment()

    private fun openedPage(start: (FragmentActivity) -> Unit): Page {
        val caller = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        start(caller)
        val intent: Intent = shadowOf(caller).nextStartedActivity
        assertEquals(ContainerActivity::class.java.name, intent.component?.className)
        val container = Robolectric.buildActivity(ContainerActivity::class.java, intent).setup().get()
        /**
         * single() fails the test unless the container holds exactly one fragment.
         */
        return container.supportFragmentManager.fragments.single() as Page
    }

    @Test
    fun startFragmentHandsItsBundleToTheFragment() {
        val page = openedPage {
            NavigationUtils.with(it).putBundle(Bundle().apply { putString("intent_item", "a.mp4") })
                .startFragment(Page::class.java)
        }
        assertEquals("a.mp4", page.requireArguments().getString("intent_item"))
    }

    @Test
    fun startFragmentWithoutABundleGivesAnEmptyOne() {
        val page = openedPage { NavigationUtils.with(it).startFragment(Page::class.java) }
        assertNotNull(page.arguments)
        // Without putBundle the fragment still gets arguments, only empty ones, so
        // requireArguments does not throw.
        assertTrue(page.requireArguments().isEmpty)
    }
}
