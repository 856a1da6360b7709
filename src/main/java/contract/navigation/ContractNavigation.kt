/*
 * Declares the navigation a contract list can request: open a contract by id, or go back, to help,
 * confirmation or payment details from a list view model.
 */
package contract.navigation

import app.housing2.ContractType2
import app.wallet.contracts.BaseContractListViewModel

interface ContractNavigation {
    fun navigateToContract(contractId: String, productType:ContractType2?)

    fun navigateBack(from: BaseContractListViewModel)

    fun navigateToHelp(from: BaseContractListViewModel)

    fun navigateToConfirmation(from: BaseContractListViewModel)

    fun navigateToPaymentDetails(from: BaseContractListViewModel)
}
