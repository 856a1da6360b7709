/*
 * Source of an observable, continually updated list of claims with their details.
 */
package app.repository.local

import app.obrirex.IxtaDorWithDetails
import kotlinx.coroutines.flow.Flow

interface ClaimsRepository {

    fun observeClaims(): Flow<List<IxtaDorWithDetails>>
}
