/*
 * Converts one BankDetails record into a ReusableIbanViewState, copying the account fields and
 * resolving the record's contract ids against the supplied contracts.
 */
package banking.mapping

import app.contract.presentation.DeclarationMapper
import app.contract18.ContractWithDeclaration
import bankdetails3.BankDetails
import bankdetails3.ReusableIbanViewState

object ReusableIbanMapper {

    /**
     * Each id takes the first contract with an equal contractId, and ids with no match are
     * skipped. With the default empty list, contracts is always empty. The result keeps the order
     * of contractIds.
     */
    fun toReusableIban(
        reusableIban: BankDetails,
        contracts: List<ContractWithDeclaration> = listOf()
    ) = ReusableIbanViewState(
        iban = reusableIban.iban,
        owner = reusableIban.owner,
        bankIconUrl = reusableIban.bankLogoUrl,
        bankName = reusableIban.bankName,
        contracts = reusableIban.contractIds.mapNotNull { contractId ->
            contracts.firstOrNull { it.contract.contractId == contractId }?.let { DeclarationMapper.mapContract(it) }
        },
    )

}
