/*
 * Builds the proposal screen from its dependencies, working from the data layer up to the UI. A
 * remote data source is made from the client's transport API and wrapped, together with the
 * declaration, in a repository. The view model then gets the user key holder, auth use case,
 * repository and navigation, and the fragment gets the model and tracker. Every call builds a
 * fresh chain, and nothing is cached.
 */
package quote.contactrequired

import analytics.EventHandler
import app.authent.login.AuthentUseCase
import app.mellalia.MellaLiaActionsRemoteDataSource
import app.network.client.AlohomoraClientHolder
import app.proposal.viewmodel.ContactRequiredProposalViewModel
import app.quote3.RenriLixDeclaration
import zenlelio.QuoteContactRequiredProposalRepository
import app.userkey.UserKeyHolder

internal object ProposalFragmentFactory {
    fun createFragment(
        declaration: RenriLixDeclaration,
        userMode: UserKeyHolder,
        authentUseCase: AuthentUseCase,
        melrovikApi: AlohomoraClientHolder,
        navigation: ProposalNavigation,
        tracker: EventHandler
    ): ContactRequiredProposalFragment {
        val remoteDataSource = MellaLiaActionsRemoteDataSource(melrovikApi.transport.mellaLiaActionsApi())
        val dataSource = QuoteContactRequiredProposalRepository(
            declaration,
            remoteDataSource
        )
        val viewModel = ContactRequiredProposalViewModel(
            userMode,
            authentUseCase,
            dataSource,
            navigation
        )
        return ContactRequiredProposalFragment.newInstance(viewModel, tracker)
    }
}
