/*
 * Contract for turning stored cancellation data and an optional current screen into navigable
 * tracker steps.
 */
package app.contract.steps

import app.steps.StepNavigation
import contract.termination2.TrackerViewState
import contract.termination3.EvdaVoStorages

interface StepPlanner {
    fun planSteps(
        storages: EvdaVoStorages,
        currentStep: TrackerViewState?,
    ): StepNavigation<TrackerViewState>
}
