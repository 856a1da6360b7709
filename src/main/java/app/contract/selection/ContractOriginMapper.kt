package app.contract.selection

import claim.flow.ClaimFlowCoordinator
import contract5.CDContractStorage as ContractStorage
import contract5.ContractStore
import mapper.contract.ContractMapper

object ContractOriginMapper {
    /**
     * Extract information to build contract data from a [ClaimFlowCoordinator.ClaimOrigin].
     *
     * @param origin where the information come from.
     */
    fun toContractData(origin: ClaimFlowCoordinator.ClaimOrigin): ContractStore {
        val contract = origin.contract
        // A null contract gives a ContractStorage with both fields null; the mapper only runs when
        // a contract is present.
        return ContractStorage(
            contract,
            contract?.let(ContractMapper::fromDto),
        )
    }
}
