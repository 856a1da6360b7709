/*
 * Declares what a contract detail view model can ask its host to do, such as viewing, downloading,
 * sharing, editing, deleting, reviewing or sending a contract, and navigating back or closing.
 * Each call passes the calling view model so the host can tell which screen it came from.
 */
package app.contract15

import contractdetail.ContractDetailBaseViewModel
import app.contract18.ContractWithDeclaration

interface ContractDetailCallbacks {
    fun onViewDetails(contractDetailViewModel: ContractDetailBaseViewModel)
    fun onDownloadDocument(contractDetailViewModel: ContractDetailBaseViewModel)
    /**
     * Sharing always carries a contract.
     */
    fun onContractShared(contract: ContractWithDeclaration, from: ContractDetailBaseViewModel)
    fun onRefresh(from: ContractDetailBaseViewModel)
    fun onEdit(contractDetailViewModel: ContractDetailBaseViewModel)
    fun onDelete(from: ContractDetailBaseViewModel)
    fun onBack(from: ContractDetailBaseViewModel)
    fun onWarranties(from: ContractDetailBaseViewModel)
    fun onClose(contractDetailViewModel: ContractDetailBaseViewModel)
    /**
     * Unlike onContractShared, the contract here may be null.
     */
    fun onSendContract(contract: ContractWithDeclaration?, contractDetailViewModel: ContractDetailBaseViewModel)
    fun onRetry(contractDetailViewModel: ContractDetailBaseViewModel)
    fun onReview(contractDetailViewModel: ContractDetailBaseViewModel)
}
