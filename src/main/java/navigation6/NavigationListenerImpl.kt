package navigation6

import summarylistener.BankDetailsSummaryListener

class NavigationListenerImpl(
    private val navigation: BankDetailsSummaryListener
) : NavigationListener {

    /**
     * The primary action cancels and the secondary action finishes, each passing this as the
     * sender.
     */
    override fun onPrimaryAction() {
        navigation.onCancelled(this)
    }

    override fun onSecondaryAction() {
        navigation.onFinished(this)
    }
}
