/*
 * Navigation contract extending search view callbacks: advance from a view model, optionally with
 * string exclusions.
 */
package app.navigation21

import app.search5.SearchViewCallbacks
import app.subscription.checkinformation.BaseViewModel

interface FlowNavigator : SearchViewCallbacks {

    fun navigateFrom(from: BaseViewModel)

    fun navigateFromExcept(from: BaseViewModel, exclusions: List<String>)
}
