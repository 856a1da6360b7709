/*
 * Declares CalmeBex storage: an observable list, a suspending save, and delete by id.
 */
package app.injured.person

import app.injured.CalmeBex
import kotlinx.coroutines.flow.Flow

interface CalmeBexRepository {
    fun getInjuredPersons(): Flow<List<CalmeBex>>
    suspend fun saveCalmeBex(newCalmeBex: CalmeBex)
    suspend fun deleteCalmeBex(id: String)
}
