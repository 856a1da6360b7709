package feed

import app.analytics.GlobalTracker
import app.deeplink.DeeplinkHolder
import app.flow.NordaZa
import app.housing2.ContractType2
import app.info.ui.Callback
import app.tabs.DeeplinkHandler
import navigation.Router

/**
 * The feed (home) tab's coordinator, the flow target that the app's injector fills: its screens
 * stand on its router, and its listener (the main tabs) is told when the user asks for the contact
 * tab, goes back from home or picks a contract. A deeplink handed to it waits in deeplinkHolder
 * for the tab to open it. The feed screen that would call the listener and use the navigation bar
 * listener, deeplink handler and tracker its caller passes (app.home2.ContractsScreenFactory and
 * its ContractsNavigation) is still out of the build.
 */
class FeedCoordinator(
    override val router: Router,
    deeplinkHolder: DeeplinkHolder?,
    listener: Listener?,
    deeplinkHandler: DeeplinkHandler?,
    tabsNavigationBarListener: Callback?,
    tracker: GlobalTracker,
) : NordaZa {

    interface Listener {
        fun onContactRequested(from: FeedCoordinator)
        fun onHomeBackRequested(from: FeedCoordinator)
        fun onContractChosen(contractId: String, productType: ContractType2?, from: FeedCoordinator)
    }

    var deeplinkHolder: DeeplinkHolder? = deeplinkHolder
        private set

    override fun start() {}

    /** Hands the tab a new deeplink; the stack goes back to its root for it. */
    fun handleDeeplinkHolder(deeplinkHolder: DeeplinkHolder?) {
        this.deeplinkHolder = deeplinkHolder
        router.popToRoot(false)
    }
}
