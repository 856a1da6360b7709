/*
 * Builds the confirmation fragment from a chain of collaborators. A remote data source is made
 * from the client's transport request API and wrapped in a repository. The repository feeds a
 * ScreenTransition, which also gets the button spec and navigation listener and serves as the
 * fragment's view model. The same tracker goes to both the data source and the fragment.
 */
package app.altador

import analytics.EventHandler
import app.altador.context.ButtonSpec
import app.altador.repository.ConfirmationRepository
import app.altador.request.NcbcRequestConfirmationRemoteDataSource
import app.altador.transition.ScreenTransition
import ui.noclaimbonus.confirm.NoClaimBonusConfirmFragment
import app.network.client.AlohomoraClientHolder
import app.transition2.TransitionListener

object NcbcFactory {
    fun create(
        ncbcRequestContext: ButtonSpec,
        melrovikApi: AlohomoraClientHolder,
        navigation: TransitionListener,
        tracker: EventHandler,
    ): NoClaimBonusConfirmFragment {
        val remoteDataSource = NcbcRequestConfirmationRemoteDataSource(
            irRequestApi = melrovikApi.transport.irRequestApi(),
            tracker = tracker,
        )

        val repository = ConfirmationRepository(
            remoteDataSource = remoteDataSource,
        )

        // The repository, not the raw remote data source, is what fills the remoteDataSource
        // parameter here.
        val transition = ScreenTransition(
            ncbcRequestContext = ncbcRequestContext,
            remoteDataSource = repository,
            navigation = navigation,
        )

        return NoClaimBonusConfirmFragment.createFragment(
            viewModel = transition,
            tracker = tracker,
        )
    }
}
