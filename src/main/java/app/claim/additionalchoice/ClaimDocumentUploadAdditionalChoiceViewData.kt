/*
 * Holds the document categories the choice screen lists, in the order they are drawn.
 */
package app.claim.additionalchoice

import claim.model.DocumentType

data class ClaimDocumentUploadAdditionalChoiceViewData(val categories: List<DocumentType>)
