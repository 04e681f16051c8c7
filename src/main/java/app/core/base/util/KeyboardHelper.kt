package app.core.base.util

import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import androidx.fragment.app.Fragment

/**
 * Watches the soft keyboard over a fragment's root view: the listener (the fragment) hears the
 * keyboard's height each time it changes, 0 when it hides.
 */
class KeyboardHelper private constructor() {

    interface KeyboardListener {
        fun onKeyboardHeightChanged(height: Int)
    }

    private val watchers = HashMap<Fragment, Watcher>()

    /** register true starts watching rootView for fragment (a KeyboardListener), false stops. */
    fun observe(fragment: Fragment, rootView: View, register: Boolean) {
        watchers.remove(fragment)?.let {
            it.rootView.viewTreeObserver.removeOnGlobalLayoutListener(it)
        }
        if (register && fragment is KeyboardListener) {
            val watcher = Watcher(rootView, fragment)
            watchers[fragment] = watcher
            rootView.viewTreeObserver.addOnGlobalLayoutListener(watcher)
        }
    }

    private class Watcher(val rootView: View, val listener: KeyboardListener) : ViewTreeObserver.OnGlobalLayoutListener {
        private var lastHeight = 0

        override fun onGlobalLayout() {
            val visible = Rect()
            rootView.getWindowVisibleDisplayFrame(visible)
            val screenHeight = rootView.rootView.height
            var height = screenHeight - visible.bottom
            // Less than an eighth of the screen is the navigation bar, not a keyboard.
            if (height < screenHeight / 8) {
                height = 0
            }
            if (height != lastHeight) {
                lastHeight = height
                listener.onKeyboardHeightChanged(height)
            }
        }
    }

    companion object {
        private val shared by lazy { KeyboardHelper() }

        @JvmStatic
        fun getInstance(): KeyboardHelper = shared
    }
}
