/*
 * Builds the ordered tracker screens from the stored cancellation reason and transfer date, then
 * returns them in a StepNavigator. The navigator is moved to the current step when one is given.
 */
package app.contract.steps

import app.cancellation.CancellationReason
import app.steps.StepNavigation
import app.steps.StepNavigator
import contract.termination2.TrackerViewState
import contract.termination3.EvdaVoStorages
import java.time.LocalDate

object OwnershipTransferPlanner : StepPlanner {

    private fun buildSteps(
        storages: EvdaVoStorages,
    ): List<TrackerViewState> {
        val steps = mutableListOf<TrackerViewState>()
        steps.add(TrackerViewState.Premium)
        when (storages.reasonType.getType()) {
            // A null reason or Relocation gives Premium, Minimal, then Extended only for an old
            // enough transfer date, then Basic, so the list has three or four steps.
            null, CancellationReason.Relocation -> {
                steps.add(TrackerViewState.Minimal)
                // Extended is added only when the date is strictly before today minus one month: a
                // date one day before that cutoff adds it, the cutoff day itself does not.
                if (isDateOlderThanMonth(storages))
                    steps.add(TrackerViewState.Extended)
                steps.add(TrackerViewState.Basic)
            }

            // error() throws IllegalStateException, so OwnershipTransfer never yields a step list
            // here.
            CancellationReason.OwnershipTransfer -> error("Ownership transfer is not supported for house contracts")
            CancellationReason.PersonalSituationChange,
            CancellationReason.CheaperCompetitor,
            CancellationReason.Dissatisfaction,
            CancellationReason.Other -> steps.add(TrackerViewState.Standard)
        }
        return steps
    }

    private fun isDateOlderThanMonth(storages: EvdaVoStorages): Boolean {
        // A missing transfer date counts as not older, so Extended is left out.
        val date = storages.transferDate.transferDate ?: return false
        // LocalDate.now() reads the system clock in the default time zone, so the same stored date
        // can give a different result on a later day.
        return date < LocalDate.now().minusMonths(1)
    }

    override fun planSteps(
        storages: EvdaVoStorages,
        currentStep: TrackerViewState?
    ): StepNavigation<TrackerViewState> {
        val steps = buildSteps(storages)
        val navigate = StepNavigator(steps)
        if (currentStep != null) {
            navigate.moveTo(currentStep)
        }
        return navigate
    }
}
