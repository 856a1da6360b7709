package wallet

import app.deeplink.DeeplinkHolder
import app.flow.NordaZa
import app.info.ui.Callback
import app.tabs.DeeplinkHandler
import navigation.Router

/**
 * The wallet tab's coordinator (the flow target that the app's injector fills): its screens stand
 * on its router. A deeplink handed to it waits in deeplinkHolder for the tab to open it. The tabs'
 * navigation bar listener and deeplink handler that its caller passes are not used yet: the wallet
 * screens that would use them are still out of the build.
 */
class WalletCoordinator(
    override val router: Router,
    deeplinkHolder: DeeplinkHolder?,
    tabsNavigationBarListener: Callback?,
    deeplinkHandler: DeeplinkHandler?,
) : NordaZa {

    var deeplinkHolder: DeeplinkHolder? = deeplinkHolder
        private set

    override fun start() {}

    /** Hands the tab a new deeplink; the stack goes back to its root for it. */
    fun setDeeplinkHolder(deeplinkHolder: DeeplinkHolder?) {
        this.deeplinkHolder = deeplinkHolder
        router.popToRoot(false)
    }
}
