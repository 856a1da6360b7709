package wallet

import app.deeplink.DeeplinkHolder
import app.flow.NordaZa
import app.info.ui.Callback
import app.tabs.DeeplinkHandler
import navigation.Router

/**
 * The wallet tab's coordinator (the flow target that the app's injector fills): its screens stand
 * on its router. A deeplink handed to it waits in deeplinkHolder for the tab to open it; the ones it
 * doesn't own go to the deeplink handler.
 */
class WalletCoordinator(
    override val router: Router,
    deeplinkHolder: DeeplinkHolder?,
    private val tabsNavigationBarListener: Callback?,
    private val deeplinkHandler: DeeplinkHandler?,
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
