/*
 * Wires a FAQ screen: a link provider feeds a local source, which with the listener forms the
 * SetupPresenter handed to FaqFragment.Factory.create.
 */
package app.quote.navigation2

import analytics.EventHandler
import app.faq.FaqFragment
import faq.link.DefaultFaqLinkProvider
import localdata.LocalSourceAdapter
import app.navigation.listeners.NavigationListener
import app.setup.SetupPresenter

object NavigationFactory {
    /**
     * The let block's last expression, the Factory.create result, is what this function returns.
     */
    fun createNavigator(navigation: NavigationListener?, tracker: EventHandler, navigationOptions: FaqFragment.NavigationOptions) = let {
        val linkProvider = DefaultFaqLinkProvider()
        val localSource = LocalSourceAdapter(linkProvider)
        val setupPresenter = SetupPresenter(navigation, localSource)
        FaqFragment.Factory.create(setupPresenter, tracker, navigationOptions)
    }
}
