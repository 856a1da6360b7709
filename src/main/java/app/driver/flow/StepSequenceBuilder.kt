/*
 * Builds the navigator for the Code then Validation steps and can place it on a given step.
 */
package app.driver.flow

import app.steps.StepNavigation
import app.steps.StepNavigator
import fr.melrovik.app.commons.contract.ContractType

class StepSequenceBuilder {

    private fun defaultSteps(contractType: ContractType?): List<FlowStep> {
        // The list is the same whatever contractType is passed.
        return listOfNotNull(
            FlowStep.CodeStep,
            FlowStep.ValidationStep,
        ).toMutableList()
    }

    fun buildSteps(
        currentStep: FlowStep? = null,
        contractType: ContractType?
    ): StepNavigation<FlowStep> {
        val steps = StepNavigator(defaultSteps(contractType))
        // moveTo runs only for a non-null currentStep; otherwise the navigator is returned as
        // constructed.
        if (currentStep != null) {
            steps.moveTo(currentStep)
        }
        return steps
    }
}
