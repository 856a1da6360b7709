/*
 * Declares lookup of the storage that serves a given vehicle step, together with the feature
 * storages it comes from.
 */
package feature.routing

import app.steps4.VehicleStep
import app.quatadex.SwapStep
import app.quatadex.AlveNexStorages

interface ValraToRouter {
    fun getStorageFor(step: VehicleStep): SwapStep
    val featureStorages: AlveNexStorages
}
