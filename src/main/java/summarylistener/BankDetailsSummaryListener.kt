package summarylistener

import navigation6.NavigationListener

/**
 * Told by the summary screen's two actions: cancel closes the flow, the other goes on to the
 * contract's services.
 */
interface BankDetailsSummaryListener {
    fun onNavigationCancelled(from: NavigationListener)

    fun onServicesRequested(from: NavigationListener)
}
