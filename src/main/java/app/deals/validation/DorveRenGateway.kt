/*
 * Declares a suspending apply that yields a deal status, and a conversion to DorveRenDomain.
 */
package app.deals.validation

import deals.code.DealStatus

interface DorveRenGateway {
    suspend fun apply(): Result<DealStatus>

    fun toDomain(): DorveRenDomain
}
