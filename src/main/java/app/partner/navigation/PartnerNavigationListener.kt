package app.partner.navigation

import app.contract.flow3.NordaZaContract
import app.partnership.presentation.PartnershipContext

/**
 * Every callback receives the NordaZaContract that triggered it, so handlers know where it
 * came from.
 */
interface PartnerNavigationListener {
    fun onOpenPartner(from: NordaZaContract)
    fun onPartnerContext(partnerContext: PartnershipContext, from: NordaZaContract)
    fun onClosePartner(from: NordaZaContract)
}
