/*
 * Builds the contract management screen for one contract id. It wires a view model with
 * navigation, service availability and a ContractLoader over the local data source, then passes
 * that view model and the tracker to the fragment's newInstance.
 */
package contractmanagement

import analytics.EventHandler
import androidx.fragment.app.Fragment
import app.contract.management2.ContractManagementFragment
import app.contractdata.ContractLoader
import app.repository.ServicesAvailabilityRepository
import contract.events.ContractEventListener
import contract.management2.ContractManagementViewModel
import local2.ContractLocalDataSource

object ContractFragmentFactory {
    fun createFragment(
        contractId: String,
        contractLocalDataSource: ContractLocalDataSource,
        servicesAvailabilityRepository: ServicesAvailabilityRepository,
        tracker: EventHandler?,
        navigation: ContractEventListener,
    ): Fragment {
        val viewModel =
            ContractManagementViewModel(
                contractId = contractId,
                navigation = navigation,
                servicesAvailabilityRepository = servicesAvailabilityRepository,
                contractManagementRepository = ContractLoader(contractLocalDataSource),
            )

        // The fragment receives an already-built view model instead of creating its own.
        return ContractManagementFragment.newInstance(viewModel, tracker)
    }
}
