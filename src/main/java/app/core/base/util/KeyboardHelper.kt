/*
 * Keeps at most one global layout listener per fragment. Each listener measures how far the
 * visible window frame falls short of the root view's bottom and reports changes. Calling observe
 * again, with true or false, first removes the fragment's old listener.
 */
package app.core.base.util

import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment

/**
 * Watches a screen's root view for the soft keyboard and tells the fragment, a [KeyboardListener],
 * the keyboard's height in pixels (0 once it is closed) each time it changes.
 */
class KeyboardHelper private constructor() {

    interface KeyboardListener {
        fun onKeyboardHeightChanged(height: Int)
    }

    /**
     * Holds each fragment with its watched view and listener until observe is called again for it.
     * It is a plain HashMap, so calls belong on the main thread, where layout listeners run.
     */
    private val layoutListeners = HashMap<Fragment, Pair<View, ViewTreeObserver.OnGlobalLayoutListener>>()

    /**
     * true starts watching [root] for [fragment], false stops it.
     */
    fun observe(fragment: Fragment, root: View, observe: Boolean) {
        layoutListeners.remove(fragment)?.let { (view, listener) ->
            view.viewTreeObserver.removeOnGlobalLayoutListener(listener)
        }
        // With false, or with a fragment that is not a KeyboardListener, only the removal above
        // happens.
        if (!observe || fragment !is KeyboardListener) return
        val listener = object : ViewTreeObserver.OnGlobalLayoutListener {
            // Starts at 0, so nothing is reported until the keyboard first opens.
            private var lastHeight = 0

            override fun onGlobalLayout() {
                val visible = Rect()
                root.getWindowVisibleDisplayFrame(visible)
                // Insets are read only while the view is attached. The stable bottom inset, the
                // navigation bar, is taken out so it does not count as keyboard.
                val navBar = if (root.isAttachedToWindow) ViewCompat.getRootWindowInsets(root)?.stableInsetBottom ?: 0 else 0
                // For example, a root view 2400 high, a visible frame bottom of 1500 and a nav bar
                // of 120 give 2400 - 1500 - 120 = 780; negative results become 0.
                val height = (root.rootView.height - visible.bottom - navBar).coerceAtLeast(0)
                if (height != lastHeight) {
                    lastHeight = height
                    // Runs on every layout pass but reports only when the height differs from the
                    // last one.
                    fragment.onKeyboardHeightChanged(height)
                }
            }
        }
        root.viewTreeObserver.addOnGlobalLayoutListener(listener)
        // Stores this listener for the fragment; any earlier entry was removed at the top.
        layoutListeners[fragment] = root to listener
    }

    companion object {
        /**
         * One shared helper, made on the first getInstance call.
         */
        private val helper by lazy { KeyboardHelper() }

        @JvmStatic
        fun getInstance(): KeyboardHelper = helper
    }
}
