package app.flow5

import bradatro.GaltaLiaStorages
import app.quote.parkingtype.ParkingLocation
import app.steps.StepNavigation
import app.steps.StepNavigator
import app.tracking2.TrackerView

/**
 * Builds a list of steps associated with the given [GaltaLiaStorages]. The list is created in the following order:
 * - The contract step.
 * - The parking step, unless parking is at the residence address.
 * - The vehicle step.
 * - Only for collective or private street parking: a parking type detail step.
 */
class StepFlowFactory {
    /**
     * Builds a list of [TrackedStep]s using the registered storages as reference.
     *
     * @return a list of steps that will be displayed to the end user.
     */
    private fun buildSteps(storages: GaltaLiaStorages) = buildList<TrackedStep> {
        // The contract step is always first, so a newly built flow starts on it.
        add(TrackedStep.ContractStep)
        // With parking at the residence address this step is left out. For example, collective parking
        // then gives three steps: contract, vehicle and detail.
        if (!storages.residenceAddress.isParkingAddressIdentical) add(TrackedStep.ParkingStep)
        add(TrackedStep.VehicleStep)

        // Add a detail step view depending on the parking type.
        when (storages.parkingTypeStorage.value) {
            // Only Collective and PrivateStreet add a detail step. Every other value adds nothing,
            // so the list then ends with the vehicle step.
            ParkingLocation.Collective -> add(TrackedStep.ParkingTypeDetail(TrackerView.FACTORY.collectiveParkingView()))
            ParkingLocation.PrivateStreet -> add(TrackedStep.ParkingTypeDetail(TrackerView.FACTORY.privateStreetParkingView()))
            else -> Unit
        }
    }

    /**
     * Creates a new [StepNavigation] using the list of [TrackedStep]s built from the given [GaltaLiaStorages]. When
     * a [currentStep] is given, the [StepNavigation] is moved to it.
     *
     * @return a [StepNavigation] that can be used to navigate between the different steps.
     */
    internal fun createFlow(
        storages: GaltaLiaStorages,
        currentStep: TrackedStep? = null
    ): StepNavigation<TrackedStep> = StepNavigator(buildSteps(storages)).also { navigator ->
        if (currentStep != null) {
            // Without a currentStep the navigator is returned exactly as built from the list.
            navigator.moveTo(currentStep)
        }
    }
}
