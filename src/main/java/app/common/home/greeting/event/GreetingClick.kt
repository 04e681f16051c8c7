package app.common.home.greeting.event

/**
 * A "Hi" sent from the popular list: the item's position, and whether it came from the first-run guide.
 */
data class GreetingClick(val position: Int, val isGuide: Boolean)
