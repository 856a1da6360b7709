package app.search5

import app.subscription.search2.SearchViewContext
import app.tree.TreeView

interface SearchViewCallbacks {
	fun startSearch(
		data: String,
		searchRepo: TreeView,
		searchViewContext: SearchViewContext
	)

	fun reset()
	fun onStart()
	fun onClear()
	fun onBack()
	fun onDismiss()

	/** Called once a photo tutorial's picked image is saved: the flow moves on to its upload step. */
	fun onDismiss2()
}
