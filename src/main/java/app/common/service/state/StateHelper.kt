/*
 * Sets the shared user id back to empty and its type, gender and level back to 0.
 */
package app.common.service.state

import com.global.repository.ShareViewModel

/**
 * The signed-in user's state kept for the whole process (ShareViewModel's companion); reset when the
 * user logs out.
 */
object StateHelper {
    fun reset() {
        ShareViewModel.userId = ""
        ShareViewModel.userType = 0
        ShareViewModel.gender = 0
        ShareViewModel.userLevel = 0
    }
}
