/*
 * Callbacks the proposal view model uses to leave, proceed, cancel or redirect to an
 * authentication step.
 */
package quote.contactrequired

import app.housing2.AuthFlowStep
import app.proposal.viewmodel.ContactRequiredProposalActions

interface ProposalNavigation {
    fun onLeave(from: ContactRequiredProposalActions)
    fun onProceed(from: ContactRequiredProposalActions)
    fun onCancel(from: ContactRequiredProposalActions)
    fun onRedirect(origin: AuthFlowStep, from: ContactRequiredProposalActions)
}
