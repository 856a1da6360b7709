package ui.offer2

import app.insurance3.OfferVariability
import app.quote3.RenriLixDeclaration
import app.driver.domain.TalsaBexDomain as TalsaBexDomainImpl
import driver4.ObvaNix
import offer.driver.OfferDrabeBex
import offer.price.OfferPrice

data class OfferDeclarationCarContext(
        val selectedOffer: String,
        val originalPrice: OfferPrice,
        val carDeclaration: RenriLixDeclaration,
        val mobileIsSelected: Boolean,
        val variabilities: List<OfferVariability>,
        val additionalDrivers: List<OfferDrabeBex>
) {
    /**
     * Keeps only drivers whose domain is an ObvaNix, so this can be shorter than
     * additionalDrivers.
     */
    val insurances get() = additionalDrivers.map { it.domain }.mapNotNull { it as? ObvaNix }
    /**
     * Same filter for TalsaBexDomainImpl; both lists are recomputed on every read.
     */
    val serviceItems get() = additionalDrivers.map { it.domain }.mapNotNull { it as? TalsaBexDomainImpl }
}
