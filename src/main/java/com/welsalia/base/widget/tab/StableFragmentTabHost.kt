package com.welsalia.base.widget.tab

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.View
import android.widget.TabHost
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/**
 * A tab host whose tabs are fragments in one container. Unlike FragmentTabHost it hides the page it leaves and shows
 * the one it opens, so each page is created once and keeps its view and state while other tabs are shown.
 */
class StableFragmentTabHost @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    TabHost(context, attrs), TabHost.OnTabChangeListener {

    private class Tab(val tag: String, val fragmentClass: Class<*>, val args: Bundle?, var fragment: Fragment?)

    private val tabs = ArrayList<Tab>()
    private lateinit var fragmentManager: FragmentManager
    private var containerId = 0
    private var currentTabPage: Tab? = null
    private var tabChangeListener: OnTabChangeListener? = null

    /** Finds the tab strip, and puts the pages into the view [containerId] through [manager]. */
    fun setup(context: Context, manager: FragmentManager, containerId: Int) {
        setup()
        fragmentManager = manager
        this.containerId = containerId
        super.setOnTabChangedListener(this)
    }

    override fun setOnTabChangedListener(l: OnTabChangeListener?) {
        tabChangeListener = l
    }

    fun addTab(spec: TabSpec, fragmentClass: Class<*>, args: Bundle?) {
        spec.setContent { View(context) }
        tabs.add(Tab(spec.tag, fragmentClass, args, fragmentManager.findFragmentByTag(spec.tag)))
        addTab(spec)
    }

    override fun onTabChanged(tabId: String) {
        val tab = tabs.firstOrNull { it.tag == tabId }
        if (tab != null && tab !== currentTabPage) {
            val transaction = fragmentManager.beginTransaction()
            currentTabPage?.fragment?.let { transaction.hide(it) }
            val fragment = tab.fragment
            if (fragment == null) {
                val created = fragmentManager.fragmentFactory.instantiate(context.classLoader, tab.fragmentClass.name)
                created.arguments = tab.args
                tab.fragment = created
                transaction.add(containerId, created, tab.tag)
            } else {
                transaction.show(fragment)
            }
            transaction.commitAllowingStateLoss()
            currentTabPage = tab
        }
        tabChangeListener?.onTabChanged(tabId)
    }
}
