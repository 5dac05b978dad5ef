package tab

import android.content.Context
import android.graphics.drawable.StateListDrawable
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import com.bririvik.vedioclean.R
import com.welsalia.base.widget.tab.StableFragmentTabHost

/**
 * Builds a bottom tab bar on a [StableFragmentTabHost]: one tab per fragment of [getFragments], tagged "0", "1", …,
 * each drawn from [getItemLayoutId] (an icon `tab_icon` that switches to its selected icon on the current tab, and a
 * title `tab_title`), its page put into the view [getTabLayout].
 */
abstract class TabHelper(
    private val tabHost: StableFragmentTabHost,
    private val manager: FragmentManager,
    private val context: Context
) {

    fun interface OnTabClickListener {
        fun onTabClick(view: View, index: Int)
    }

    private var onTabClickListener: OnTabClickListener? = null

    abstract fun getFragments(): Array<Class<*>>

    /** The id of the view the pages go into. */
    abstract fun getTabLayout(): Int

    abstract fun getItemLayoutId(): Int

    abstract fun getTitles(): Array<Int>

    open fun getIconResIds(): Array<Int>? = null

    open fun getSelectedIconResIds(): Array<Int>? = null

    /** The tab bar's background colour. */
    open fun getTabColor(): Int = 0

    open fun shouldShowTabLabel(): Boolean = true

    fun setup() {
        tabHost.setup(context, manager, getTabLayout())
        tabHost.tabWidget.setBackgroundColor(getTabColor())
        tabHost.tabWidget.dividerDrawable = null
        val fragments = getFragments()
        val titles = getTitles()
        val icons = getIconResIds()
        val selectedIcons = getSelectedIconResIds()
        for (i in fragments.indices) {
            val item = LayoutInflater.from(context).inflate(getItemLayoutId(), tabHost.tabWidget, false)
            val title = item.findViewById<TextView>(R.id.tab_title)
            title.setText(titles[i])
            title.visibility = if (shouldShowTabLabel()) View.VISIBLE else View.GONE
            if (icons != null) {
                val icon = StateListDrawable()
                if (selectedIcons != null) {
                    icon.addState(intArrayOf(android.R.attr.state_selected), ContextCompat.getDrawable(context, selectedIcons[i]))
                }
                icon.addState(intArrayOf(), ContextCompat.getDrawable(context, icons[i]))
                item.findViewById<ImageView>(R.id.tab_icon).setImageDrawable(icon)
            }
            tabHost.addTab(tabHost.newTabSpec(i.toString()).setIndicator(item), fragments[i], null)
            item.setOnClickListener { view ->
                onTabClickListener?.onTabClick(view, i)
                tabHost.currentTab = i
            }
        }
    }

    fun setOnTabClickListener(listener: OnTabClickListener) {
        onTabClickListener = listener
    }

    fun setOnTabChangedListener(listener: (String) -> Unit) {
        tabHost.setOnTabChangedListener { tag -> listener(tag) }
    }
}
