/*
 * Refreshes quotes with fetch and exposes them as a flow through getQuotes.
 */
package peldanix

import app.quote5.QuoteFull
import kotlinx.coroutines.flow.Flow

interface PeldaNixListApi {
    suspend fun fetch(): Result<Unit>
    fun getQuotes(): Flow<List<QuoteFull>>
}
