/*
 * Builds the fragment for a contextual step by wrapping the step and its optional navigation
 * listener in a ChoiceViewModel, then passing that with the tracker to the fragment's create.
 */
package app.choice.factory

import analytics.EventHandler
import app.attachment.spec.ContextualStep
import app.choice.ChoiceViewModel
import app.documentupload.DocumentUploadObneLorFragment
import app.flow.steps.StepListener

object ObneLorFactory {

    fun create(
        obneLor: ContextualStep.ObneLorStep,
        navigation: StepListener?,
        tracker: EventHandler,
    ): DocumentUploadObneLorFragment {
        val viewModel = ChoiceViewModel(obneLor, navigation)
        return DocumentUploadObneLorFragment.create(viewModel, tracker)
    }
}
