/*
 * Callbacks through which the contract management screen reports each user action, from navigation
 * and product or type choices to confirmation, passing along the ContractManagementViewModel that
 * raised it so one listener can serve several instances.
 */
package contract.events

import app.deeplink.InsuranceProduct
import contract.management.ContractAction
import contract.management2.ContractManagementViewModel
import eligibility2.ExclusionCategory

interface ContractEventListener {

    fun onBackPressed(from: ContractManagementViewModel)

    fun onProductClicked(product: InsuranceProduct, from: ContractManagementViewModel)

    fun onTypeSelected(type: ContractAction, from: ContractManagementViewModel)

    fun onExclusionSelected(exclusion: ExclusionCategory, from: ContractManagementViewModel)

    fun onConfirm(from: ContractManagementViewModel)

    fun onUrlClicked(url: String, from: ContractManagementViewModel)

    fun onCancel(from: ContractManagementViewModel)
}
