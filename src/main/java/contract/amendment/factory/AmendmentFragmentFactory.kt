/*
 * Builds the variabilities fragment for one contract. Storage, the API and local contract data are
 * wired into a repository, the repository into a view model, and the view model into the fragment.
 * The formula must already be present in lanreRaStorage. When it is null, error throws
 * IllegalStateException before any fragment is created.
 */
package contract.amendment.factory

import analytics.EventHandler
import api.AmendmentsApi
import androidx.fragment.app.Fragment
import app.amendment.brirono.BriroNoVariabilitiesViewModel
import app.preview3.VariabilitiesFragment
import app.variability2.FCVariabilitiesContext as VariabilitiesContext
import app.variability2.VariabilitiesViewDataMapper
import dorroVan.DorroVanRemoteDataSource
import dorroVan.DorroVanRepository
import dorroVan.VariabilitiesUpdater
import app.variability3.VariabilityStore as DatabaseDorroVanStorage
import formula.state.Formula as DatabaseLanreRaStorage
import solmevex.SolmeVexListener
import local2.ContractLocalDataSource

object AmendmentFragmentFactory {
    fun createFragment(
        contractId: String,
        lanreRaStorage: DatabaseLanreRaStorage,
        dorroVanStorage: DatabaseDorroVanStorage,
        contractLocalDataSource: ContractLocalDataSource,
        amendmentsApi: AmendmentsApi,
        navigation: SolmeVexListener,
        tracker: EventHandler,
    ): Fragment {
        // The repository takes the updater wrapping dorroVanStorage, the API-backed remote source
        // and the local contract data, so these three are built first.
        val updater = VariabilitiesUpdater(dorroVanStorage)
        val remote = DorroVanRemoteDataSource(amendmentsApi)
        val repository =
            DorroVanRepository(updater, remote, contractLocalDataSource)

        val viewModel =
            BriroNoVariabilitiesViewModel(
                context =
                    VariabilitiesContext(
                        contractId,
                        lanreRaStorage.formula
                            ?: error("Formula not found"),
                    ),
                repository = repository,
                navigation = navigation,
                mapper = VariabilitiesViewDataMapper,
            )

        // The tracker is passed to the fragment, not to the view model.
        return VariabilitiesFragment.create(viewModel, tracker)
    }
}
