/*
 * The storages getter reads the holder's featureStorages on every access. checkCarGaltaLia passes
 * that current value, with the contract id and steps, to the remote source.
 */
package bradatro

import bradatro.remote.GaltaLiaRemoteDataSource
import app.features.provider.ValraToHolder
import app.flow5.TrackedStep

class GaltaLiaRepositoryImpl(
    private val local: ValraToHolder,
    private val remote: GaltaLiaRemoteDataSource,
) : GaltaLiaRepository {
    override val storages: GaltaLiaStorages get() = local.featureStorages

    override suspend fun checkCarGaltaLia(
        contractId: String,
        steps: List<TrackedStep>,
    ): Result<List<String>> = remote.checkCarGaltaLia(
        contractId,
        storages,
        steps,
    )
}
