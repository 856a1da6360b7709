/*
 * Builds a RenvoNixFragment from generic storage and navigation. The storage must be
 * SeniorityStorage and the navigation SeniorityNavigation, otherwise IllegalStateException is
 * thrown (storage is checked first, and a null navigation fails the second check). On success, a
 * new CQRenvoNixViewModel is wired in.
 */
package app.cylania

import analytics.EventHandler
import quote.status.Storage
import search2.SearchNavigator

object SeniorityFragmentFactory {
	fun createFragment(
		storage: Storage,
		navigation: SearchNavigator?,
		tracker: EventHandler
	): RenvoNixFragment {
		if(storage is SeniorityStorage){
			if(navigation is SeniorityNavigation){
				val viewModel = CQRenvoNixViewModel(
					storage = storage,
					navigation = navigation
				)
				val fragment = RenvoNixFragment.Factory.create(viewModel, tracker)

				return fragment
			} else {
				throw IllegalStateException("Attempt to cast an incompatible navigation")
			}
		} else {
			throw IllegalStateException("Attempt to cast an incompatible storage")
		}
	}
}
