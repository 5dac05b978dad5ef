package com.welsalia.base.arch

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity

/**
 * Shows the one fragment [com.welsalia.base.util.NavigationUtils.startFragment] names, with the bundle it was given as
 * the fragment's arguments.
 */
class ContainerActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val container = FrameLayout(this).apply { id = View.generateViewId() }
        setContentView(container)
        if (savedInstanceState == null) {
            val name = intent.getStringExtra(EXTRA_FRAGMENT)
                ?: throw IllegalArgumentException("ContainerActivity started without a fragment")
            val fragment = supportFragmentManager.fragmentFactory.instantiate(classLoader, name)
            fragment.arguments = intent.getBundleExtra(EXTRA_ARGUMENTS) ?: Bundle()
            supportFragmentManager.beginTransaction().replace(container.id, fragment, name).commitNow()
        }
    }

    companion object {
        const val EXTRA_FRAGMENT = "com.welsalia.base.fragment"
        const val EXTRA_ARGUMENTS = "com.welsalia.base.arguments"
    }
}
