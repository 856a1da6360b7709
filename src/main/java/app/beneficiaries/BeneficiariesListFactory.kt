/*
 * Builds the beneficiaries list screen of one contract: a view model over a repository that reads
 * the contract from the database together with the user's repository, which the fragment then
 * receives with the tracker. Each call creates a new view model, repository and data source.
 */
package app.beneficiaries

import analytics.EventHandler
import android.content.Context
import app.beneficiaries2.BeneficiariesListFragment
import app.database.AppDatabase
import app.repository.ServicesAvailabilityRepository
import app.repository.UserRepository
import beneficiaries.BeneficiariesListViewModel
import beneficiary.list.BeneficiaryListMapper
import beneficiary.repository.BeneficiariesRepository
import local2.ContractLocalDataSource

object BeneficiariesListFactory {

    /** The beneficiaries list of the contract, its requests going to navigation. */
    fun create(
        context: Context,
        contractId: String,
        navigation: DocumentListener,
        appDatabase: AppDatabase,
        userRepository: UserRepository,
        servicesAvailabilityRepository: ServicesAvailabilityRepository,
        tracker: EventHandler,
    ): BeneficiariesListFragment {
        // The navigation goes into the view model, not the fragment, so the list's requests reach
        // the caller's listener from there; the mapper is a single object used by every list this
        // builds.
        val viewModel = BeneficiariesListViewModel(
            contractId = contractId,
            repository = BeneficiariesRepository(ContractLocalDataSource(appDatabase), userRepository),
            servicesAvailabilityRepository = servicesAvailabilityRepository,
            navigation = navigation,
            beneficiaryListViewDataMapper = BeneficiaryListMapper,
        )
        return BeneficiariesListFragment.create(viewModel, tracker)
    }
}
