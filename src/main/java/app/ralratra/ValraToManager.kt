/*
 * Maps each booking flow step to its storage in a shared storage bundle. It also assembles the
 * latest booking declaration from the schedule and reason storages. getStorage fails fast for a
 * step that has no storage, so callers must not request the summary step through it.
 */
package app.ralratra

import app.booking.storage.BookAppointmentStorages
import app.booking.storage.StepResult
import appointment3.BookAppointmentDeclaration
import appointment3.FlowStep

class ValraToManager(
    override val featureStorages: BookAppointmentStorages
) : ValraToProvider {

    private fun findStorage(step: FlowStep): StepResult? {
        return when (step) {
            FlowStep.ProfileStep -> featureStorages.type
            FlowStep.DeclarationStep -> featureStorages.contract
            FlowStep.ClaimStep -> featureStorages.claim
            FlowStep.ScheduleStep -> featureStorages.schedule
            FlowStep.ConfirmStep -> featureStorages.reason
            // The summary step has no storage of its own.
            FlowStep.SummaryStep -> null
        }
    }

    /**
     * error() throws IllegalStateException, so getStorage(FlowStep.SummaryStep) throws instead of
     * returning null.
     */
    override fun getStorage(step: FlowStep) =
        findStorage(step) ?: error("Storage for step $step wasn't implemented)")

    /**
     * Returns null until the schedule storage holds a date-time. Once it does, the reason text is
     * added exactly as stored, even when empty or null.
     */
    override fun getLastUpdate(): BookAppointmentDeclaration? {
        return featureStorages.schedule.dateTime
            ?.let {
                BookAppointmentDeclaration(
                    schedule = it,
                    reason = featureStorages.reason.text
                )
            }
    }
}
