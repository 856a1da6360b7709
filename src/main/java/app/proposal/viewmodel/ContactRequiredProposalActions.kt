/*
 * Declares the actions a contact-required proposal screen can trigger, together with the read-only
 * view state it observes.
 */
package app.proposal.viewmodel

import kotlinx.coroutines.flow.StateFlow
import quote.contactrequired.QuoteContactRequiredProposalViewState

interface ContactRequiredProposalActions {
    fun onSigninClicked()

    fun onBackClicked()

    fun onCreateAccountClicked()

    fun onContactClicked()

    fun onCheckedChanged(newValue: Boolean)

    fun hideLoading()

    fun onCloseClicked()

    fun onAlreadyConnected()

    val uiState: StateFlow<QuoteContactRequiredProposalViewState>
}
