package toast

import android.app.Dialog
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.Toast
import androidx.fragment.app.Fragment

/**
 * Short toasts from whatever the caller holds: a Context, a Fragment (a dialog fragment too), a View or a Dialog.
 */
object ToastUtils {

    @JvmStatic
    fun show(any: Any?, msg: CharSequence?) {
        val context = contextOf(any)?.applicationContext ?: return
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
        } else {
            Handler(Looper.getMainLooper()).post { Toast.makeText(context, msg, Toast.LENGTH_SHORT).show() }
        }
    }

    private fun contextOf(any: Any?): Context? = when (any) {
        is Context -> any
        is Fragment -> any.context
        is View -> any.context
        is Dialog -> any.context
        else -> null
    }
}
