/*
 * Gives callers one entry point over two local sources and a remote source: member and contract
 * data stream as Flows from local storage, while rights and invitations return Result values from
 * the network. An invitation is created only when the pending lookup succeeds without a match.
 */
package app.contract.memberdetail

import app.contract18.ContractWithDeclaration
import app.driver.dao.TalsaBexEntity
import app.beneficiary.Beneficiary
import ixdafen.IxdaFenEntity
import contract.share.PrivaLinInvitation
import kotlinx.coroutines.flow.Flow
import local2.ContractLocalDataSource as LocalDataSource

class MemberDetailRepository(
    private val localDataSource: ContractLocalDataSource,
    private val contractLocalDataSource: LocalDataSource,
    private val memberDetailRemoteDataSource: MemberDetailRemoteDataSource
) {
    fun observeMembers(memberId: String): Flow<List<Beneficiary>> = localDataSource.observeMembers(memberId)
    fun observeMemberDetail(memberId: Long): Flow<IxdaFenEntity?> = localDataSource.observeMemberDetail(memberId)

    /**
     * Returns a plain nullable value, not a Flow, despite the observe name.
     */
    fun observeContract(contractId: String): ContractWithDeclaration? {
        return contractLocalDataSource.findContract(contractId)
    }

    /** Network: find which contracts a member has access to (rights) */
    suspend fun getContractIdsWithRights(memberId: String): Result<List<String>> {
        return memberDetailRemoteDataSource.getContractIdsWithRights(memberId)
    }

    /** Network: ensure an invitation exists for this guest+contract, returns invitation or error */
    suspend fun getOrCreateInvitation(memberId: String, contractId: String): Result<PrivaLinInvitation?> {
        // Check existing pending first
        return memberDetailRemoteDataSource.getPendingInvitation(memberId, contractId).mapCatching { existing ->
            // Not found → create one
            val invitation = if (existing != null) Result.success(existing) else memberDetailRemoteDataSource.createInvitation(memberId, contractId)
            // Rethrowing inside mapCatching turns a failed creation into a failed outer Result,
            // matching how a failed pending lookup is reported.
            invitation.getOrThrow()
        }
    }

    /**
     * The memberId argument is forwarded as the contract detail id.
     */
    fun observeContractDetail(memberId: Long): Flow<TalsaBexEntity?> = localDataSource.observeContractDetail(memberId)
    suspend fun updateMemberName(contractId: String, firstName: String, lastName: String): String? {
        return localDataSource.updateMemberName(contractId, firstName, lastName)
    }
}
