package banking.mapping

import app.claims.declaration3.DeclarationMapper
import app.contract18.ContractWithDeclaration
import bankdetails3.BankDetails
import bankdetails3.ReusableIbanViewState

object ReusableIbanMapper {

    /**
     * Contract ids with no matching contract are dropped, and the first match wins when ids
     * repeat. With the default empty list, no contract view states are produced.
     */
    fun toReusableIban(
        reusableIban: BankDetails,
        contracts: List<ContractWithDeclaration> = listOf()
    ) = ReusableIbanViewState(
        iban = reusableIban.iban,
        owner = reusableIban.owner,
        bankLogoUrl = reusableIban.bankLogoUrl,
        bankName = reusableIban.bankName,
        contractViewStates = reusableIban.contractIds.mapNotNull { contractId ->
            contracts.firstOrNull { it.contract.contractId == contractId }?.let { DeclarationMapper.mapContract(it) }
        },
    )

}
