/*
 * Defines the confirmation screen contract: a fixed quote state plus confirm and dismiss actions.
 */
package app.confirmation3

import app.confirmation.model.QuoteViewData

interface ConfirmationContract {
    val state: QuoteViewData

    fun confirm()
    fun dismiss()
}
