/*
 * Contract for an observable list of CalmeBex entries, with suspend add and remove by id.
 */
package app.claims.injured

import app.injured.CalmeBex
import kotlinx.coroutines.flow.Flow

interface CalmeBexRepository {
    val injuredPersons: Flow<List<CalmeBex>>

    suspend fun removeCalmeBex(id: String)

    suspend fun addCalmeBex(newCalmeBex: CalmeBex)
}
