/*
 * Builds the step navigator for a tracked flow, using the stored contract ids to choose the
 * screens and optionally moving to a given step.
 */
package pridedex

import app.steps.StepNavigation
import app.steps.StepNavigator
import app.wallet.sydetec.SydeTecStorages
import bankdetails.TrackedScreen

class PrideDexBuilder {

    fun buildSteps(
        storages: SydeTecStorages,
        currentStep: TrackedScreen? = null
    ): StepNavigation<TrackedScreen> {

        val stepOne = TrackedScreen.ScreenOne
        val contractIds = storages.bankDetailsContracts.contractIds
        // The extra step is only part of the flow when there is more than one contract
        val screens: List<TrackedScreen> = listOfNotNull(
            TrackedScreen.ScreenTwo,
            if (contractIds == null || contractIds.size <= 1) null else stepOne,
            TrackedScreen.ScreenThree,
        ).toMutableList()
        return StepNavigator(screens).also { navigator ->
            currentStep?.let { navigator.moveTo(it) }
        }
    }
}
