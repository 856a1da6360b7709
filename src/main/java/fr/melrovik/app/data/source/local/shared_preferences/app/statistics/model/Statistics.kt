/*
 * Stores counts for four product groups plus invoice, document, certificate and claim counts,
 * serialized with kotlinx.serialization; since every property has a default, absent fields decode
 * to those defaults.
 */
package fr.melrovik.app.data.source.local.shared_preferences.app.statistics.model

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class Statistics(
    val carProduct: ProductStatistics = ProductStatistics(),
    val housingProduct: HousingProductStatistics = HousingProductStatistics(),
    val motoProduct: ProductStatistics = ProductStatistics(),
    val mobileProduct: ProductStatistics = ProductStatistics(),
    val numberOfInvoices: Int = 0,
    val numberOfMissingSupportingDocuments: Int = 0,
    val numberOfCertificates: Int = 0,
    val claims: ClaimStatistics = ClaimStatistics()
) {
    /**
     * Getter without a backing field, so it is recomputed on each access and left out of
     * serialization; car 2, housing 1, mobile 3, moto 0 gives 6.
     */
    val numberOfContracts: Int
        get() = carProduct.numberOfContracts + housingProduct.numberOfContracts + mobileProduct.numberOfContracts + motoProduct.numberOfContracts

    /**
     * Sums the same four product groups as numberOfContracts.
     */
    val numberOfPartials: Int
        get() = carProduct.numberOfPartials + housingProduct.numberOfPartials + mobileProduct.numberOfPartials + motoProduct.numberOfPartials

    /**
     * Quote total across the four product groups.
     */
    val numberOfQuotes: Int
        get() = carProduct.numberOfQuotes + housingProduct.numberOfQuotes + mobileProduct.numberOfQuotes + motoProduct.numberOfQuotes
}
