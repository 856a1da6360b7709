/*
 * Names the booking flow's screens as singleton objects, so equal steps are identical.
 */
package appointment3

sealed class FlowStep {
    object ClaimStep : FlowStep()
    object DeclarationStep : FlowStep()
    object ConfirmStep : FlowStep()
    object SummaryStep : FlowStep()
    object ScheduleStep : FlowStep()
    object ProfileStep : FlowStep()
}
