package navigation6

import summarylistener.BankDetailsSummaryListener

class NavigationListenerImpl(
    private val navigation: BankDetailsSummaryListener
) : NavigationListener {

    /**
     * The primary action cancels and the secondary action asks for the services, each passing this
     * as the sender.
     */
    override fun onPrimaryAction() {
        navigation.onNavigationCancelled(this)
    }

    override fun onSecondaryAction() {
        navigation.onServicesRequested(this)
    }
}
