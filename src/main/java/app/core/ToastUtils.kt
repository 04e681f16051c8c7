/*
 * Short-duration toast helpers; Toast.makeText needs a thread with a Looper, normally the main
 * thread.
 */
package app.core

import android.content.Context
import android.widget.Toast
import androidx.annotation.StringRes

object ToastUtils {
    @JvmStatic
    fun show(context: Context, @StringRes resId: Int) {
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show()
    }

    @JvmStatic
    fun show(context: Context, text: String?) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show()
    }
}
