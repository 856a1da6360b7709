/*
 * Contract exposing shared vehicle storages, per-step storage lookup and a suspending remote
 * car-swap check.
 */
package app.quatadex

import kotlin.Result
import app.steps4.VehicleStep

interface AlveNexRepository {
    val storages: AlveNexStorages

    fun prepareStep(step: VehicleStep): SwapStep
    suspend fun checkCarSwap(contractId: String, steps: List<VehicleStep>): Result<List<String>>
}
