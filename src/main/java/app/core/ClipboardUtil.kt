/*
 * copy reaches the clipboard through the given context's system service and tells the caller only
 * on success.
 */
package app.core

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context

/**
 * Puts plain text on the system clipboard.
 */
object ClipboardUtil {

    interface ClipboardCallback {
        fun onSuccess()
    }

    /**
     * The callback hears only of a copy that went through; a failed copy says nothing.
     */
    @JvmStatic
    fun copy(context: Context, text: String?, callback: ClipboardCallback?) {
        // Returns quietly, without calling back, if the service isn't a ClipboardManager.
        val manager = context.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager ?: return
        try {
            // Any exception thrown here is swallowed.
            manager.setPrimaryClip(ClipData.newPlainText("text", text))
        } catch (e: Exception) {
            return
        }
        callback?.onSuccess()
    }
}
