package app.attachment.spec

import app.document.upload.DocumentUploadInstructionType
import app.documents.upload.DocumentCertificateType

/**
 * A step might be something displayed to user:
 * - Instruction
 * - Template document
 * Or simply the result of a choice
 */
sealed class ContextualStep {
    data class InstructionStep(val type: DocumentUploadInstructionType) : ContextualStep()

    /**
     * A Template wraps its next step, so steps chain until an Instruction, a choice or EmptyStep.
     */
    data class TemplateStep(
        val type: DocumentCertificateType,
        val nextStep: ContextualStep
    ) : ContextualStep()

    data class ObneLorStep(
        val title: String,
        val possibleValues: List<ObneLorData>
    ) : ContextualStep()

    /**
     * Ends a chain with nothing more to show.
     */
    object EmptyStep : ContextualStep()
}
