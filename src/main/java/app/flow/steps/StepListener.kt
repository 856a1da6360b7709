/*
 * Contract for being told when a choice view model starts or changes a step.
 */
package app.flow.steps

import app.attachment.spec.ContextualStep
import app.choice.BaseChoiceViewModel

interface StepListener {
    fun onStepStarted(from: BaseChoiceViewModel)

    fun onStepChanged(step: ContextualStep, from: BaseChoiceViewModel)
}
