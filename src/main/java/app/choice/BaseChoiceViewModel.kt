/*
 * Sets the contract for a choice step model: it forwards a chosen step, builds its choice view
 * data, and handles disposal.
 */
package app.choice

import app.attachment.spec.ContextualStep
import app.common.viewmodel.LifecycleAwareBase
import document.upload.DocumentUploadObneLorViewData as ObneLorViewData

abstract class BaseChoiceViewModel : LifecycleAwareBase() {

    abstract fun performStep(step: ContextualStep)

    abstract fun buildChoiceState(): ObneLorViewData

    abstract fun dispose()
}
