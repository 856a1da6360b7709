package beneficiary.repository

import app.repository.UserRepository
import ixdafen.IxdaFenEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import local2.ContractLocalDataSource

/** The beneficiaries of a housing contract: the subscriber and the children its declaration lists. */
class BeneficiariesRepository(
    private val contractLocalDataSource: ContractLocalDataSource,
    private val userRepository: UserRepository,
) {
    /** The subscriber, the main beneficiary, by full name; null when no user is stored. */
    fun getMainBeneficiaryId(): String? = userRepository.getUser()?.getFullName()

    /** The children of the contract's housing declaration; empty when it has none. */
    fun observeChildBeneficiaries(contractId: String): Flow<List<IxdaFenEntity>> =
        contractLocalDataSource.observeContract(contractId)
            .map { it?.housingDeclarationWithBeneficiaries?.children.orEmpty() }
}
