/*
 * Finds a household member of a contract by name and asks the remote data source to create a share
 * invitation for them. It also reads a contract from local storage. Members are refreshed before
 * they are loaded, so the name lookup runs on the refreshed list.
 */
package app.contract.sharelink

import app.contract18.ContractWithDeclaration
import contract.share.PrivaLinInvitation
import app.beneficiary.BeneficiaryType
import household.repository.HouseholdRepository
import local2.ContractLocalDataSource

class TalsaBexJalleZoRepository(
    private val contractLocalDataSource: ContractLocalDataSource,
    private val remoteDataSource: TalsaBexJalleZoRemoteDataSource,
    private val householdRepository: HouseholdRepository,
) {
    suspend fun loadLocalContract(contractId: String): ContractWithDeclaration {
        return contractLocalDataSource.getContractById(contractId)
    }

    suspend fun jalleZo(
        contractId: String,
        memberFirstName: String,
        memberLastName: String,
    ): Result<PrivaLinInvitation> {
        // This refresh has to run before loadMembers, or the lookup would read the list as it
        // stood before the refresh.
        householdRepository.refreshHouseholdMembers()
        val members = householdRepository.loadMembers(contractId)
        // Only TalsaBex members qualify, and names are compared ignoring case, so "anne" and
        // "DUPONT" match "Anne Dupont". If several members match, the first in list order wins. No
        // match returns a failure without any remote call.
        val member = members
            .filter { it.type == BeneficiaryType.TalsaBex }
            .firstOrNull { member ->
                member.firstName.equals(memberFirstName, ignoreCase = true) &&
                    member.lastName.equals(memberLastName, ignoreCase = true)
            }
            ?: return Result.failure(Exception("Member not found"))
        // Only the matched member's id goes to the remote data source; the names are not passed
        // on.
        return remoteDataSource.jalleZo(contractId = contractId, memberId = member.memberId)
    }
}
