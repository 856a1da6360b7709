/*
 * Helpers for stored Statistics. orDefault turns a null value into a default-constructed instance,
 * and normalizeCounts clamps the counters listed in it so that none is negative. normalizeCounts
 * rebuilds the object with copy and touches the nested car, housing, moto and mobile product
 * counts, the claims counts, and the top-level invoice, missing-document and certificate counts.
 * It leaves every other field as it was.
 */
package app.statistics.extensions

import app.text2.coerceAtLeastZero
import fr.melrovik.app.data.source.local.shared_preferences.app.statistics.model.Statistics

fun Statistics?.orDefault(): Statistics = this ?: Statistics()

/**
 * Replaces negative counts by 0.
 */
fun Statistics.normalizeCounts(): Statistics {
    // Each count goes through coerceAtLeastZero, so -3 becomes 0 while 0 and 5 stay the same.
    // Housing clamps resident and renting contract counts in place of a single contract count.
    // copy returns a new instance and leaves the receiver unchanged.
    return copy(
        carProduct = carProduct.copy(
            numberOfPartials = carProduct.numberOfPartials.coerceAtLeastZero(),
            numberOfQuotes = carProduct.numberOfQuotes.coerceAtLeastZero(),
            numberOfContracts = carProduct.numberOfContracts.coerceAtLeastZero()
        ),
        housingProduct = housingProduct.copy(
            numberOfPartials = housingProduct.numberOfPartials.coerceAtLeastZero(),
            numberOfQuotes = housingProduct.numberOfQuotes.coerceAtLeastZero(),
            numberOfResideContracts = housingProduct.numberOfResideContracts.coerceAtLeastZero(),
            numberOfRentingContracts = housingProduct.numberOfRentingContracts.coerceAtLeastZero()
        ),
        motoProduct = motoProduct.copy(
            numberOfPartials = motoProduct.numberOfPartials.coerceAtLeastZero(),
            numberOfQuotes = motoProduct.numberOfQuotes.coerceAtLeastZero(),
            numberOfContracts = motoProduct.numberOfContracts.coerceAtLeastZero()
        ),
        mobileProduct = mobileProduct.copy(
            numberOfPartials = mobileProduct.numberOfPartials.coerceAtLeastZero(),
            numberOfQuotes = mobileProduct.numberOfQuotes.coerceAtLeastZero(),
            numberOfContracts = mobileProduct.numberOfContracts.coerceAtLeastZero()
        ),
        numberOfInvoices = numberOfInvoices.coerceAtLeastZero(),
        numberOfMissingSupportingDocuments = numberOfMissingSupportingDocuments.coerceAtLeastZero(),
        numberOfCertificates = numberOfCertificates.coerceAtLeastZero(),
        claims = claims.copy(
            numberOfClaims = claims.numberOfClaims.coerceAtLeastZero(),
            numberOfActivesClaims = claims.numberOfActivesClaims.coerceAtLeastZero(),
            numberOfClaimsWithPendingActions = claims.numberOfClaimsWithPendingActions.coerceAtLeastZero()
        )
    )
}
