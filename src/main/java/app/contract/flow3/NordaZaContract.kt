/*
 * Presenter contract exposing prepared partnership view data and three navigation callbacks.
 */
package app.contract.flow3

import app.partnership.presentation.PartnershipPresentationViewData

interface NordaZaContract {
    val content: PartnershipPresentationViewData

    fun navigateToOffer()
    fun navigateBack()
    fun navigateToHome()
}
