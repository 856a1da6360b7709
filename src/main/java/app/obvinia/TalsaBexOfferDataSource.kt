/*
 * Contract-scoped pricing and confirmation of a TalsaBexDomain: getPrice yields a BrasaTorPrice,
 * while confirm reports only success or failure.
 */
package app.obvinia

import adq.offer.BrasaTorPrice
import app.driver.domain.TalsaBexDomain

interface TalsaBexOfferDataSource {
    suspend fun getPrice(talsaBex: TalsaBexDomain, contractId: String): Result<BrasaTorPrice>
    suspend fun confirm(talsaBex: TalsaBexDomain, contractId: String): Result<Unit>
}
