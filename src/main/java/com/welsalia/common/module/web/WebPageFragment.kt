/*
 * Shows a web page below a text title. start sends the URL and title through NavigationUtils as
 * extras. onCreateView reads them from the fragment's arguments under the same two keys and builds
 * a vertical layout with a title view above a WebView.
 */
package com.welsalia.common.module.web

import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.welsalia.base.util.NavigationUtils

/** A page showing a titled link. */
class WebPageFragment : Fragment() {

    /**
     * start and onCreateView must use the same keys. A missing title leaves the title view empty,
     * and a missing URL makes the WebView load an empty string.
     */
    companion object {
        private const val KEY_URL = "url"
        private const val KEY_TITLE = "title"

        fun start(any: Any, url: String, title: String) {
            NavigationUtils.with(any).putExtras(KEY_URL, url).putExtras(KEY_TITLE, title)
                .startFragment(WebPageFragment::class.java)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        // Converts 16 dp to pixels for the screen density, such as 16 px at density 1.0 or 48 px
        // at 3.0, cut to a whole number.
        val padding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16f, resources.displayMetrics).toInt()
        val title = TextView(context).apply {
            // requireArguments throws IllegalStateException if the fragment has no arguments.
            text = requireArguments().getString(KEY_TITLE)
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
            setPadding(padding, padding, padding, padding)
        }
        val page = WebView(context).apply { loadUrl(requireArguments().getString(KEY_URL).orEmpty()) }
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(title, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            // With MATCH_PARENT height as the second child of the vertical layout, the WebView
            // fills the space left below the title.
            addView(page, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
    }
}
