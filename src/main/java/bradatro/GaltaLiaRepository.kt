/*
 * Exposes feature storages and a remote check of a contract's tracked steps.
 */
package bradatro

import app.flow5.TrackedStep

interface GaltaLiaRepository {
    val storages: GaltaLiaStorages

    suspend fun checkCarGaltaLia(
        contractId: String,
        steps: List<TrackedStep>,
    ): Result<List<String>>
}
