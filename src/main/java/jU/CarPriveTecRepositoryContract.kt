/*
 * Suspending queries that return a Result: a driver count or a TalsaBexEntity list.
 */
package jU

import app.driver.dao.TalsaBexEntity

interface CarPriveTecRepositoryContract {
    suspend fun getAccompaniedDriversCount(contractId: String): Result<Int>
    suspend fun getTelroTra(contractId: String): Result<List<TalsaBexEntity>>
}
