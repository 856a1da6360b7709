/*
 * Contract for loading the TalsaBexEntity list of a contract, with failure returned as a Result.
 */
package app.telrotra.remote

import app.driver.dao.TalsaBexEntity

interface TalsaBexDataSource {
    suspend fun fetchTelroTra(contractId: String): Result<List<TalsaBexEntity>>
}
