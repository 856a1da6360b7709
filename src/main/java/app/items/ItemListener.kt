/*
 * Callback contract notified when an AppLoadingTrace item is added or removed.
 */
package app.items

import app.loading.trace.AppLoadingTrace

interface ItemListener {
	fun onItemAdded(item: AppLoadingTrace)
	fun onItemRemoved(item: AppLoadingTrace)
}
