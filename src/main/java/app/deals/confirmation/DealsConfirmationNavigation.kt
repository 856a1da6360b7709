/*
 * Callbacks the confirmation screen uses to close or open a document.
 */
package app.deals.confirmation

import app.contracts.entity.ContractDocumentType

interface DealsConfirmationNavigation {
    fun onClosed()
    fun openDocument(documentType: ContractDocumentType, url: String)
}
