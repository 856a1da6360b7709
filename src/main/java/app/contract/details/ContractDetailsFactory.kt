/*
 * Builds the contract details onboarding fragment in a fixed order. First the storage is narrowed
 * to the contract storage type. Then the contract id is read through its contract with
 * declaration. Next a repository is made over the database-backed assistance source. The id, the
 * contract type, that repository and the navigation go into the view model, and the fragment is
 * created around that view model and the optional tracker.
 */
package app.contract.details

import analytics.EventHandler
import app.assistance7.AssistanceRepository
import app.database.AppDatabase
import app.assistance.data.AssistanceLocalDataSource
import claim2.ClaimStorage
import contract5.CDContractStorage as ContractStorage
import app.assistance14.AssistanceStatusListener
import app.assistance.OnBoardingFragment
import BO.CDOnBoardingViewModel

/**
 * Factory which creates Contract details Layout screen
 */
object ContractDetailsFactory {

    /**
     * @param storage must be a [ContractStorage] - if not, an exception is thrown
     */
    fun createContractDetails(
        storage: ClaimStorage,
        appDatabase: AppDatabase,
        tracker: EventHandler?,
        navigation: AssistanceStatusListener?,
    ): OnBoardingFragment {
        // On a wrong storage type this fails fast with IllegalStateException instead of a
        // ClassCastException, and nothing else is built.
        val contractStorage = if (storage is ContractStorage) {
            storage
        } else {
            throw IllegalStateException("Attempt to cast an incompatible storage".toString())
        }

        val contractWithDeclaration = contractStorage.contractWithDeclaration
        val contract = contractWithDeclaration?.contract
        // A null at any of the three links (declaration, contract or id) ends in the same
        // exception, so an onboarding screen is never built without an id.
        val contractId = contract?.contractId
            ?: throw IllegalStateException("Contract Id is missing".toString())
        val assistanceDeclarationRepository = run {
            val assistanceLocalDataSource =
                AssistanceLocalDataSource(
                    appDatabase,
                )
            // The repository reads only from the local source made from the given database.
            AssistanceRepository(assistanceLocalDataSource, null)
        }
        val viewModel: CDOnBoardingViewModel = CDOnBoardingViewModel(
            contractId = contractId,
            contractType = contractStorage.contractType,
            assistanceRepository = assistanceDeclarationRepository,
            navigation = navigation,
        )
        return OnBoardingFragment.create(viewModel, tracker)
    }
}
