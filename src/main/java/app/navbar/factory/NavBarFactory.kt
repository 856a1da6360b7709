/*
 * Builds the partnership presentation fragment for a partnership context. Inside with(context),
 * this is the PartnershipContext, which goes to a new NordaZaPresenter along with the navigation
 * listener. That presenter then serves as the fragment's view model, alongside the nav bar
 * configuration and tracker, and the created fragment is returned.
 */
package app.navbar.factory

import analytics.EventHandler
import app.contract.flow3.NordaZaPresenter
import app.partner.navigation.PartnerNavigationListener
import app.partnership.presentation.PartnershipPresentationNavBarConfiguration as NavBarConfiguration
import app.partnership.presentation.PartnershipContext
import app.ui.partnership.PartnershipPresentationFragment

object NavBarFactory {

    fun createNavBar(
        context: PartnershipContext,
        navBarConfiguration: NavBarConfiguration,
        navigation: PartnerNavigationListener,
        tracker: EventHandler
    ) = with(context) {

        val presenter = NordaZaPresenter(
            context = this,
            navigation = navigation
        )
        PartnershipPresentationFragment.create(
            viewModel = presenter,
            navBarConfiguration = navBarConfiguration,
            tracker = tracker
        )
    }
}
