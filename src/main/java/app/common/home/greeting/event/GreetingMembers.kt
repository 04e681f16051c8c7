package app.common.home.greeting.event

import com.global.zawa.home.greeting.data.GreetingUserInfo

/**
 * The users offered in the greeting dialog, and whether the load was asked for by the user.
 */
data class GreetingMembers(val users: List<GreetingUserInfo>, val isManual: Boolean)
