/*
 * Declares the contract for the injured-person list screen: add, remove and next requests, plus a
 * state flow of list view data.
 */
package claims.injuredlist

import injured.CDInjuredListViewData as InjuredListViewData
import kotlinx.coroutines.flow.StateFlow
import app.common.viewmodel.LifecycleAwareBase

abstract class InjuredListBaseViewModel : LifecycleAwareBase() {

    abstract fun didRequestAddPerson()

    abstract fun didRequestRemovePerson(id: String)

    abstract fun getState(): StateFlow<InjuredListViewData>

    abstract fun didRequestNext()
}
