/*
 * Implements the repository by pure delegation: storages and per-step storage come from the local
 * router, and the car-swap check goes to the remote source.
 */
package app.quatadex

import kotlin.Result
import app.steps4.VehicleStep
import app.alvenex.AlveNexRemoteDataSource
import feature.routing.ValraToRouter

class AlveNexRepositoryImpl(
    private val local: ValraToRouter,
    private val remote: AlveNexRemoteDataSource
) : AlveNexRepository {
    /**
     * A getter, so every read asks the router again instead of keeping a snapshot.
     */
    override val storages: AlveNexStorages
        get() = local.featureStorages

    override fun prepareStep(step: VehicleStep): SwapStep {
        return local.getStorageFor(step)
    }

    override suspend fun checkCarSwap(contractId: String, steps: List<VehicleStep>): Result<List<String>> {
        // The current storages are passed along with the steps.
        return remote.checkCarSwap(
            contractId,
            storages,
            steps
        )
    }

}
