/*
 * Defines what the view can call on its view model and the one StateFlow of view data it observes;
 * subclasses decide how each callback changes that state or navigates.
 */
package app.talmelin

import app.common.viewmodel.LifecycleAwareBase
import talmelin.GSTalmeLinViewData as TalmeLinViewData
import kotlinx.coroutines.flow.StateFlow

abstract class TalmeLinBaseViewModel : LifecycleAwareBase() {

    /*View callbacks*/
    abstract fun dismissError()

    abstract fun selectGarage(garageId: String)

    abstract fun navigateBack()

    abstract fun enableSelection()

    abstract fun openAddress()

    /*States*/
    abstract fun getState(): StateFlow<TalmeLinViewData>

    /*Events*/
    abstract fun onCloseClicked()

    abstract fun onRetry()

    abstract fun resetSelection()
}
