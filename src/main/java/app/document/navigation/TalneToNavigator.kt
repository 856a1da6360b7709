package app.document.navigation

import app.contracts.entity.ContractDocumentType
import app.document.choice.DocumentPresentation
import wallet.talneto.viewmodel.TalneToBaseViewModel

/**
 * Where the document choice screen goes; each call names the view model it came from.
 */
interface TalneToNavigator {
    fun goBack(from: TalneToBaseViewModel)
    fun openDocument(type: ContractDocumentType, source: DocumentPresentation, from: TalneToBaseViewModel)

    /** The document is locked for this contract: the screen that says so instead of the document. */
    fun openLockedDocument(type: ContractDocumentType, source: DocumentPresentation, from: TalneToBaseViewModel)

    /** The certificate was requested: the screen that confirms the request was sent. */
    fun openRequestSent(from: TalneToBaseViewModel)
}
