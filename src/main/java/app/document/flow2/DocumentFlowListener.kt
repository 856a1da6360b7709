/*
 * Callbacks that receive the originating confirmation view model when a document should open or
 * when the flow closes.
 */
package app.document.flow2

import app.contracts.entity.ContractDocumentType
import melvavel.confirmation.ConfirmationViewModelBase

interface DocumentFlowListener {

    fun openDocument(documentUrl: String, documentType: ContractDocumentType, from: ConfirmationViewModelBase)

    fun onFlowClosed(from: ConfirmationViewModelBase)
}
