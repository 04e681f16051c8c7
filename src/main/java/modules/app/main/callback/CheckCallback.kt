/*
 * checkRealAvatar calls onPassed only when the user's profile photo is non-empty.
 */
package modules.app.main.callback

/**
 * Told when a check made before an action has passed; a check that fails does not call it.
 */
interface CheckCallback {
    fun onPassed()
}
