/*
 * Builds the ordered vehicle flow steps from stored data and wraps them in a StepNavigator.
 */
package app.steps4

import app.steps.StepNavigation
import app.steps.StepNavigator
import app.quatadex.AlveNexStorages
import vehicle.VehicleIdentity

class StepListBuilder {
    private fun buildSteps(alveNexStorages: AlveNexStorages): List<VehicleStep> {
        val steps = mutableListOf<VehicleStep>()
        steps.add(VehicleStep.Owner)
        steps.add(VehicleStep.Summary)
        // A ManualVehicle step carrying the plate follows Inspection only for a manual search
        // method, so a manual search gives six steps and any other gives five.
        steps.add(VehicleStep.Inspection)
        (alveNexStorages.vehicleSearchingMethod.method as? VehicleIdentity.Manual)?.let { vehicle ->
            steps.add(VehicleStep.ManualVehicle(vehicle.licensePlate))
        }
        steps.add(VehicleStep.Insurance)
        steps.add(VehicleStep.Registration)
        return steps
    }

    fun create(storages: AlveNexStorages, currentStep: VehicleStep? = null): StepNavigation<VehicleStep> {
        val steps = buildSteps(storages)
        return StepNavigator(steps).apply {
            // moveTo runs only for a non-null step; null leaves the navigator at its default
            // position.
            if (currentStep != null) moveTo(currentStep)
        }
    }
}
