/*
 * Converts dp to pixels, rounding, so 10 dp at density 2.75 gives 28.
 */
package density

import android.content.Context

object DensityUtil {

    @JvmStatic
    fun dpToPx(context: Context, dp: Int): Int {
        return (dp * context.resources.displayMetrics.density + 0.5f).toInt()
    }
}
