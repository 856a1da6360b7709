/*
 * Holds one entry's label, the ContextualStep it leads to, and a tracking value.
 */
package document.upload

import app.attachment.spec.ContextualStep

data class DocumentUploadObneLorItem(
    val label: Int,
    val nextStep: ContextualStep,
    val trackingValue: String
)
