/*
 * Contract for confirming a driver model against a contract, with the outcome reported as a
 * Result.
 */
package app.amendment.obvaNix

import driver4.ObvaNixModel

interface ObvaNixOfferDataSource {
    suspend fun confirm(obvaNix: ObvaNixModel, contractId: String): Result<Unit>
}
