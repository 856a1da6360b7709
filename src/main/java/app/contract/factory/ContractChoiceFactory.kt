/*
 * Builds a BriroNoFragment for one contract. Fresh change storages are wrapped in a feature
 * storages provider and combined with the local contract data source into a repository. That
 * repository, a new StepsBuilder and the remaining dependencies are passed to the view model, and
 * the fragment is created around it.
 */
package app.contract.factory

import analytics.EventHandler
import android.content.Context
import app.network.client.AlohomoraClientHolder
import app.database.AppDatabase
import contract.amendment.brirono.BriroNoCoordinator
import contract.amendment.brirono.BriroNoViewModel
import app.brirono.BriroNoRepository
import brirono.BriroNoFragment
import feature.FeatureStoragesProviderImpl
import steps.StepsBuilder
import local2.ContractLocalDataSource
import app.repository.UserRepository

object ContractChoiceFactory {
    fun createContractViewModel(
        contractId: String,
        context: Context,
        appDatabase: AppDatabase,
        melrovikApi: AlohomoraClientHolder,
        profileRepository: UserRepository,
        contractLocalDataSource: ContractLocalDataSource,
        listener: BriroNoCoordinator?,
        tracker: EventHandler,
    ): BriroNoFragment {
        // The provider builds new storages on every call, so fragments from separate calls never
        // share formula or variability state.
        val changeStorages = ContractRepositoryProvider.createRepository()
        val featureStoragesProvider = FeatureStoragesProviderImpl(changeStorages)
        val repository = BriroNoRepository(featureStoragesProvider, contractLocalDataSource)
        val createSteps = StepsBuilder()

        return run {
            // Arguments are positional and must follow the constructor's order;
            // contractLocalDataSource reaches the view model both directly and through the
            // repository.
            val briroNoViewModel = BriroNoViewModel(
                contractId,
                repository,
                listener,
                tracker,
                context,
                createSteps,
                appDatabase,
                melrovikApi,
                profileRepository,
                contractLocalDataSource,
            )
            BriroNoFragment.create(briroNoViewModel, tracker)

        }
    }
}
