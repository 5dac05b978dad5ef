/*
 * Swaps a content view with an empty-state layout chosen through Builder. The first showEmpty
 * inflates the layout and inserts it into the content's parent right after the content, using the
 * content's layout params, and later calls reuse it. Each call then only toggles visibility, and
 * showContent reverses it.
 */
package state

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes

/**
 * The states of a page's content view: the content itself, or an empty layout shown in its place.
 */
class PageState private constructor(private val content: View, @LayoutRes private val emptyLayout: Int) {

    private var emptyView: View? = null

    fun showContent() {
        content.visibility = View.VISIBLE
        emptyView?.visibility = View.GONE
    }

    fun showEmpty() {
        val parent = content.parent as? ViewGroup
        // With no layout set (0) or a content view that has no parent, showEmpty falls back to
        // showing the content.
        if (emptyLayout == 0 || parent == null) {
            showContent()
            return
        }
        val view = emptyView ?: LayoutInflater.from(content.context).inflate(emptyLayout, parent, false).also {
            parent.addView(it, parent.indexOfChild(content) + 1, content.layoutParams)
            emptyView = it
        }
        content.visibility = View.GONE
        view.visibility = View.VISIBLE
    }

    class Builder {
        @LayoutRes
        private var emptyLayout = 0

        fun setEmptyLayout(@LayoutRes layoutId: Int): Builder {
            emptyLayout = layoutId
            return this
        }

        fun build(content: View): PageState = PageState(content, emptyLayout)
    }
}
