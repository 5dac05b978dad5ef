package widget

import android.content.Context
import android.view.View

/** The page dots of a banner, in a selected and a normal colour. */
class IndicatorView(context: Context) : View(context) {

    private var selected = 0
    private var normal = 0

    fun setSelectedColor(color: Int): IndicatorView {
        selected = color
        invalidate()
        return this
    }

    fun setNormalColor(color: Int): IndicatorView {
        normal = color
        invalidate()
        return this
    }
}
