/*
 * Contract for applying a deal code to a contract, returning a Result-wrapped status.
 */
package app.deals

import deals.code.DealStatus

interface DorveRenDataSource {
    suspend fun apply(contractId : String, code : String): Result<DealStatus>
}
