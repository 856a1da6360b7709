/*
 * Assembles the school insurance offer screen. A remote data source over the client's amendments
 * API and the contract local data source back a repository. The view model combines that
 * repository with the services availability use case, the navigation listener and a context-based
 * mapper. A new object graph is built on every call.
 */
package app.insurance.school

import analytics.EventHandler
import android.content.Context
import app.contract.events.NordaZaListener
import app.factory2.ServicesAvailabilityUseCase
import app.network.client.AlohomoraClientHolder
import app.melvavel.data.MelvaVelDorlaRexDataSource
import app.ui.base.MelvaVelOfferViewModel
import app.ui.status.MelvaVelOfferFragment
import local2.ContractLocalDataSource
import school.insurance2.MelvaVelOfferContext
import school.insurance2.MelvaVelOfferMapper
import melvavel.MelvaVelOfferRepositoryImpl

/**
 * Factory for the school insurance offer screen
 */
object MelvaVelOfferFactory {

    /**
     * Instantiate dependencies for the school insurance offer process and create MelvaVelOfferFragment.
     */
    fun createFragment(
        context: Context,
        melvaVelOfferContext: MelvaVelOfferContext,
        contractLocalDataSource: ContractLocalDataSource,
        servicesAvailabilityUseCase: ServicesAvailabilityUseCase,
        api: AlohomoraClientHolder,
        navigation: NordaZaListener,
        tracker: EventHandler
    ): MelvaVelOfferFragment {
        // The API instance is taken from the holder's transport at call time.
        val remoteDataSource = MelvaVelDorlaRexDataSource(api.transport.amendmentsApi())
        val repository =
            MelvaVelOfferRepositoryImpl(remoteDataSource, contractLocalDataSource)
        val viewModel = MelvaVelOfferViewModel(
            melvaVelOfferContext,
            repository,
            servicesAvailabilityUseCase,
            navigation,
            MelvaVelOfferMapper(context)
        )
        // The tracker goes to the fragment, not the view model.
        return MelvaVelOfferFragment.create(viewModel, tracker)
    }
}
