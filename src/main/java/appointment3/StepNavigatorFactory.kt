/*
 * Builds the booking step list from what the storages still lack and wraps it in a navigator,
 * optionally placed on a given step.
 */
package appointment3

import app.booking.storage.BookAppointmentStorages

class StepNavigatorFactory {
    private fun buildSteps(storages:BookAppointmentStorages): MutableList<FlowStep> {
        val steps: MutableList<FlowStep> = mutableListOf()

        // Optional steps come first, in profile, declaration, claim order. The appointment type
        // lets at most one of declaration and claim in.
        if (needsContact(storages)) {
            steps.add(FlowStep.ProfileStep)
        }
        if (needsDeclaration(storages)) {
            steps.add(FlowStep.DeclarationStep)
        }
        if (needsClaim(storages)) {
            steps.add(FlowStep.ClaimStep)
        }

        steps.add(FlowStep.ScheduleStep)
        steps.add(FlowStep.ConfirmStep)
        steps.add(FlowStep.SummaryStep)

        return steps
    }

    fun createNavigator(
        storages: BookAppointmentStorages,
        currentStep: FlowStep? = null
    ): StepNavigatorImpl {
        val navigator = StepNavigatorImpl(buildSteps(storages))
        currentStep?.let { navigator.setCurrentStep(it) }
        return navigator
    }
}
