/*
 * Presents the quote confirmation screen from a termination confirmation context. The quote view
 * data is mapped once, at construction, from the context's contract type, transfer date and
 * reason, and is never recomputed. Confirm and dismiss both hand off to navigation and pass the
 * presenter itself.
 */
package app.confirmation3

import contract.termination.confirmation.CTConfirmationContext as ConfirmationContext
import app.confirmation.model.QuoteViewData
import app.confirmation.model.QuoteViewDataMapper
import app.confirmation.navigation.ConfirmationNavigation

class ConfirmationPresenter(
    private val ctConfirmationContext: ConfirmationContext,
    mapper: QuoteViewDataMapper,
    private val navigation: ConfirmationNavigation
) : ConfirmationContract {

    companion object {
        private val TAG = ConfirmationPresenter::class.java.simpleName
    }

    override val state: QuoteViewData = mapper.map(ctConfirmationContext.contractType, ctConfirmationContext.transferDate, ctConfirmationContext.reason)

    override fun confirm() {
        // Only the transfer date is passed on; the presenter passes itself so navigation knows the
        // source screen.
        navigation.openConfirmation(ctConfirmationContext.transferDate, this)
    }

    override fun dismiss() {
        navigation.close(this)
    }
}
