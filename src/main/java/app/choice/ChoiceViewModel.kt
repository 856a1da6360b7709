/*
 * Backs one ObneLorStep screen: the step is mapped into choice view data, and chosen steps and
 * disposal are reported to an optional StepListener.
 */
package app.choice

import app.attachment.spec.ContextualStep
import app.flow.steps.StepListener
import coroutines.CoroutineContextProvider
import document.upload.DocumentUploadObneLorViewData as ObneLorViewData
import obnelor.ChoiceMapper

class ChoiceViewModel(
    private val obneLor: ContextualStep.ObneLorStep,
    private val navigation: StepListener?,
    private val coroutineDispatcher: CoroutineContextProvider = CoroutineContextProvider()
) : BaseChoiceViewModel() {

    override fun performStep(step: ContextualStep) {
        // With no listener, the chosen step goes nowhere.
        navigation?.onStepChanged(step = step, from = this)
    }

    override fun buildChoiceState(): ObneLorViewData {
        return ChoiceMapper.toChoicesData(obneLor)
    }

    override fun dispose() {
        // Disposal reports onStepStarted to the listener, with this model as origin.
        navigation?.onStepStarted(from = this)
    }

    companion object {
        private val TAG: String = ChoiceViewModel::class.java.simpleName
    }
}
