/*
 * Builds the contract rating screen by wiring its dependencies from the bottom up. The network
 * client is wrapped in a termination adapter, which a repository uses along with the storages and
 * the local contract data source. That repository backs the view model, which is handed to the
 * fragment.
 */
package app.evdavo

import analytics.EventHandler
import app.factory2.ServicesAvailabilityUseCase
import app.network.client.AlohomoraClientHolder
import app.rating.view.RatingFragment
import contract.termination.rating.CTRatingRepository
import contract.termination.rating2.RatingViewModel
import contract.termination2.EvdaVoContext
import contract.termination3.EvdaVoStorages
import lifecycle.cleanup.Cleanable
import local2.ContractLocalDataSource

object EvdaVoFactory {
    
    fun create(
        evdaVoContext: EvdaVoContext,
        storages: EvdaVoStorages,
        servicesAvailabilityUseCase: ServicesAvailabilityUseCase,
        contractLocalDataSource: ContractLocalDataSource,
        melrovikApi: AlohomoraClientHolder,
        navigation: Cleanable,
        tracker: EventHandler
    ): RatingFragment {
        // Each call creates a new adapter, repository and view model, and the object caches none
        // of them.
        val api = TerminationApiAdapter(melrovikApi)
        val ratingRepository =
            CTRatingRepository(
                storages,
                api,
                contractLocalDataSource,
            )
        
        val viewmodel = RatingViewModel(
            evdaVoContext = evdaVoContext,
            repository = ratingRepository,
            servicesAvailabilityUseCase = servicesAvailabilityUseCase,
            navigation = navigation
        )
        
        // Only the fragment receives the tracker; the view model never sees it.
        return RatingFragment.create(viewmodel, tracker)
    }
    
}
