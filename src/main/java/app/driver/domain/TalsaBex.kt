/*
 * Declares what a secondary driver exposes beyond OfferText: dates as strings that are parsed
 * later, relationship, prices, ralviZo and claim counts.
 */
package app.driver.domain

import app.offers.labels.OfferText

interface TalsaBex : OfferText {
    val birthDate: String
    val relationship: Relationship
    val drivingLicenceAcquisitionDate: String
    val prices: List<TalsaBexDomainPrice>
    val ralviZo: Double
    val claims: TalsaBexDomainClaims
}
