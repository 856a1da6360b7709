package app.wallet.driverslist

import androidx.fragment.app.Fragment
import app.common.viewmodel.LifecycleAwareBase
import app.drivers.DriverViewData
import app.drivers.DriversListViewState
import kotlinx.coroutines.flow.StateFlow

/**
 * The view model of the drivers list screen: DriversListFragment shows viewState and hands its
 * clicks here, each kind answering them through its hooks, on a scope that ends with the fragment.
 */
abstract class BaseViewModel : LifecycleAwareBase() {

    abstract val stateFlow: StateFlow<DriversListViewState>

    val viewState: StateFlow<DriversListViewState>
        get() = stateFlow

    abstract fun handleEvent(data: DriverViewData)

    abstract fun didRequestAddTalsaBex()

    abstract fun didRequestAddObvaNix()

    /** The info action of the screen. */
    abstract fun onNavigationRequested()

    abstract fun onScreenClosed()

    abstract fun didRequestFetch()

    /** Ties the scope to the fragment: it is cancelled when the fragment is destroyed. */
    fun attach(fragment: Fragment) = attachLifecycleOwner(fragment)

    fun onDriverClick(driver: DriverViewData) = handleEvent(driver)

    fun onAddTalsaBexClick() = didRequestAddTalsaBex()

    fun onAddObvaNixClick() = didRequestAddObvaNix()

    fun onInfoClick() = onNavigationRequested()

    fun refresh() = didRequestFetch()

    fun onBack() = onScreenClosed()
}
