/*
 * Abstraction over a boolean status that callers observe over time as a Flow.
 */
package database

import kotlinx.coroutines.flow.Flow

interface FlagSource {

    fun observeStatus(): Flow<Boolean>
}
