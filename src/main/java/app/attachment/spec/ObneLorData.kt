/*
 * Pairs a selectable upload document type with the step that choosing it leads to.
 */
package app.attachment.spec

import document.upload.UploadDocumentType

data class ObneLorData(
    val choiceType: UploadDocumentType,
    val step: ContextualStep
)
