/*
 * Builds the ordered list of tracker screens for a car contract from the stored cancellation
 * reason. It wraps that list in a StepNavigator, moved to the given current step when there is
 * one.
 */
package app.contract.steps

import app.cancellation.CancellationReason
import app.steps.StepNavigation
import app.steps.StepNavigator
import contract.termination2.TrackerViewState
import contract.termination3.EvdaVoStorages

object CarStepPlanner : StepPlanner {

    private fun buildSteps(
        storages: EvdaVoStorages,
    ): List<TrackerViewState> {
        val steps = mutableListOf<TrackerViewState>()
        steps.add(TrackerViewState.Premium)
        // A null reason or OwnershipTransfer gives Premium, Minimal, Extended, Basic, and the four
        // other listed reasons give Premium, Standard.
        when (storages.reasonType.getType()) {
            null, CancellationReason.OwnershipTransfer -> {
                steps.add(TrackerViewState.Minimal)
                steps.add(TrackerViewState.Extended)
                steps.add(TrackerViewState.Basic)
            }

            // error() throws IllegalStateException, so planSteps fails for Relocation instead of
            // returning steps.
            CancellationReason.Relocation -> error("Relocation is not supported for car contracts")
            CancellationReason.PersonalSituationChange,
            CancellationReason.CheaperCompetitor,
            CancellationReason.Dissatisfaction,
            CancellationReason.Other -> steps.add(TrackerViewState.Standard)
        }
        return steps
    }

    override fun planSteps(
        storages: EvdaVoStorages,
        currentStep: TrackerViewState?,
    ): StepNavigation<TrackerViewState> {
        val steps = buildSteps(storages)
        val navigate = StepNavigator(steps)
        // When currentStep is null, moveTo is skipped and the navigator keeps its own starting
        // position.
        if (currentStep != null) {
            navigate.moveTo(currentStep)
        }
        return navigate
    }
}
