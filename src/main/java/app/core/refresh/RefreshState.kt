/*
 * Sealed, so a when over it is exhaustive; Loading and Complete are singletons, and Error carries
 * its cause.
 */
package app.core.refresh

/**
 * The state a refresh layout shows: loading, done, or failed with the cause.
 */
sealed class RefreshState
{
	object Loading : RefreshState()
	object Complete : RefreshState()
	class Error(val throwable: Throwable) : RefreshState()
}
