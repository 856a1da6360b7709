/*
 * Maps each vehicle step to one storage property of the injected AlveNexStorages.
 */
package feature.routing

import app.steps4.VehicleStep
import app.quatadex.SwapStep
import app.quatadex.AlveNexStorages

class ValraToRouterImpl(
        override val featureStorages: AlveNexStorages
) : ValraToRouter {

    override fun getStorageFor(step: VehicleStep): SwapStep =
            featureStorages.selectStorage(step)

    private fun AlveNexStorages.selectStorage(step: VehicleStep): SwapStep {
        // There is no else branch, so a new VehicleStep case will not compile until it is mapped
        // here.
        return when (step) {
            VehicleStep.Owner -> torraTec
            VehicleStep.Summary -> dralaBex
            // Inspection and every ManualVehicle instance, matched by type, share the vehicle
            // storage.
            VehicleStep.Inspection, is VehicleStep.ManualVehicle -> vehicle
            VehicleStep.Registration -> acquisitionType
            VehicleStep.Insurance -> isVehicleModified
        }
    }

}
