// Until activity/MainActivity.java leaves the exclusion list (its tabs MineFragment, VestHomeFragment, VestWorksFragment are other issues'): the members HomeFragment and the older splash use, with the home tab in front and plain pages for the others. Delete this file then.
package com.bririvik.vedioclean.activity

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.bririvik.vedioclean.R
import com.bririvik.vedioclean.fragment.HomeFragment
import com.welsalia.frame.view.HomeTabAdapter
import com.welsalia.frame.view.HomeTabGroup

class MainActivity : FragmentActivity() {

    companion object {
        @JvmField
        var index = 0
    }

    @JvmField
    var tabAdapter: HomeTabAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.lv_activity_main)
        val tabs = findViewById<HomeTabGroup>(R.id.tab_group_layout)
        tabs.setMidLayout(false)
        val home = supportFragmentManager.findFragmentByTag("homeFragment") ?: HomeFragment()
        val others = listOf("worksFragment", "mineFragment").map { supportFragmentManager.findFragmentByTag(it) ?: Fragment() }
        tabAdapter = HomeTabAdapter(this, listOf(home) + others, R.id.frame_content, tabs, 0)
        tabAdapter!!.setOnRgsExtraCheckedChangedListener(object : HomeTabAdapter.OnRgsExtraCheckedChangedListener() {
            override fun OnRgsExtraCheckedChanged(tabs: android.view.ViewGroup, checkedId: Int, index: Int) {
                MainActivity.index = index
            }
        })
    }
}
