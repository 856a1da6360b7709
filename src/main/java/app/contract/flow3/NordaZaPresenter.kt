/*
 * Builds the partnership view data once, at construction, from the given context, and forwards
 * each navigation request to the listener, passing itself so the listener can tell which presenter
 * asked.
 */
package app.contract.flow3

import app.partner.navigation.PartnerNavigationListener
import app.partnership.presentation.PartnershipContext
import app.partnership.presentation.PartnershipPresentationFactory
import app.partnership.presentation.PartnershipPresentationViewData

class NordaZaPresenter(
    private val context: PartnershipContext,
    private val navigation: PartnerNavigationListener
) : NordaZaContract {

    override val content: PartnershipPresentationViewData =
        PartnershipPresentationFactory.create(context)

    override fun navigateToOffer() {
        navigation.onClosePartner(this)
    }

    /**
     * Only this route also hands the context back to the listener.
     */
    override fun navigateBack() {
        navigation.onPartnerContext(context, this)
    }

    override fun navigateToHome() {
        navigation.onOpenPartner(this)
    }
}
