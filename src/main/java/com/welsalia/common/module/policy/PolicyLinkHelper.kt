package com.welsalia.common.module.policy

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.welsalia.common.module.web.WebPageFragment

/** Links of the agreement lines. */
object PolicyLinkHelper {

    /** [text] as a link in [color], without underline, that opens [url] in [WebPageFragment] titled by the text. */
    fun buildLink(context: Context, text: String, url: String, color: Int): CharSequence {
        val title = text.trim('《', '》')
        return SpannableString(text).apply {
            setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    WebPageFragment.start(context, url, title)
                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.color = color
                    ds.isUnderlineText = false
                }
            }, 0, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }
}
