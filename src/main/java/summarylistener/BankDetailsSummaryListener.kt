package summarylistener

import navigation6.NavigationListener

/**
 * The flow behind the summary screen: its primary action cancels, its secondary one asks for the
 * contract's services. Each call passes the screen's navigation listener.
 */
interface BankDetailsSummaryListener {

    fun onNavigationCancelled(from: NavigationListener)

    fun onServicesRequested(from: NavigationListener)
}
