/*
 * Single-method callback that asks the implementer to reload its data.
 */
package app.core.refresh.listener

interface RefreshListener
{
	fun onRefresh()
}
