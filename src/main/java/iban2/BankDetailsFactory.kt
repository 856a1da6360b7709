/*
 * Wires up the bank details verification screen. It builds the view model from the chosen bank
 * details, the contract id and the contract sources, with a repository over the given API. It then
 * hands that view model and the tracker to the fragment.
 */
package iban2

import analytics.EventHandler
import api.BankDetailsApi
import app.contract.usecase.ContractUseCase
import app.zalmero.ZalmeRoVerificationRepository
import bankdetails3.BankDetails
import features.zalmero.ZalmeRoVerificationFragment
import local2.ContractLocalDataSource
import zalmero.verification.navigation.ZalmeRoNavigation
import zalmero.verification.viewmodel.ZalmeRoVerificationViewModel

object BankDetailsFactory {

    /**
     * Builds the verification screen that reuses the chosen bank details for the current contract.
     */
    fun create(
        bankDetails: BankDetails,
        currentContractId: String,
        openId: BankDetailsApi,
        contractLocalDataSource: ContractLocalDataSource,
        contractUseCase: ContractUseCase,
        listener: ZalmeRoNavigation?,
        tracker: EventHandler
    ): ZalmeRoVerificationFragment {
        // Each call builds a new view model. openId is used only through the repository, and the
        // listener, which may be null, becomes the view model's navigation.
        val viewModel = ZalmeRoVerificationViewModel(
            reusableIban = bankDetails,
            currentContractId = currentContractId,
            repository = ZalmeRoVerificationRepository(openId),
            contractLocalDataSource = contractLocalDataSource,
            contractUseCase = contractUseCase,
            navigation = listener
        )
        return ZalmeRoVerificationFragment.newInstance(viewModel, tracker)
    }
}
