/*
 * Holds one quote's fields together with its prices and an optional birth place; the validity end,
 * insurer, status and birth place may all be absent.
 */
package app.quote5

import fr.melrovik.database.business.address.BirthPlaceEntity
import fr.melrovik.database.business.price.entity.PricesEntity
import java.time.LocalDateTime
import quotes.InsuranceStatus

data class QuoteEntity(
    val id: String,
    val number: String,
    val offerCode: String,
    val offerName: String,
    val prices: PricesEntity,
    val validityEndDate: Long?,
    val insurerName: String?,
    val insuranceStatus: InsuranceStatus?,
    val createdAt: LocalDateTime,
    val birthPlace: BirthPlaceEntity?,
)
