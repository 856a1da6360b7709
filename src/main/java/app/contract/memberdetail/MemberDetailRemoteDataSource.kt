package app.contract.memberdetail

import api.ContractRightsApi
import api.PrivaLinLinksApi
import app.repository.UserRepository
import contract.share.PrivaLinInvitation
import fr.melrovik.melrovikApi.frontOffice.models.CreatePrivaLinLinkDto
import fr.melrovik.melrovikApi.frontOffice.models.EContractRightLevel

class MemberDetailRemoteDataSource(
    private val privaLinLinksApi: PrivaLinLinksApi,
    private val contractRightsApi: ContractRightsApi,
    private val profileRepository: UserRepository,
){
    /** Network: create an invitation for this guest (memberId = customerCollaboratorKey), returns invitation or error */
    suspend fun createInvitation(memberId: String, contractId: String): Result<PrivaLinInvitation> {
        // Fails without any network call when there is no user or no userKey. That key becomes the
        // principal of the new link.
        val userKey = profileRepository.getUser()?.userKey
            ?: return Result.failure(Exception("User not found"))
        val api = privaLinLinksApi
        val body = CreatePrivaLinLinkDto(
            creator = userKey,
            contractId = contractId,
            guestMemberId = memberId,
            rightLevel = EContractRightLevel.Standard,
            isConsumed = false
        )
        // mapCatching turns a missing qrCode or url into a failed Result rather than an exception
        // thrown out of this function.
        return api.createPrivaLinLinks(body)
            .mapCatching { dto ->
                PrivaLinInvitation(
                    qrCode = dto.qrCode ?: error("QR code not found"),
                    shareUrl = dto.url ?: error("Share URL not found")
                )
            }
    }

    /** Network: check if this guest (memberId = collaboratorKey) has any rights on any contract.
     *  Returns the list of contract identifiers for which the guest has a right. */
    suspend fun getContractIdsWithRights(memberId: String): Result<List<String>> {
        val api = contractRightsApi
        // One contract id per right entry; duplicates are kept.
        return api.getAllContractRights(memberId = memberId)
            .mapCatching { dtos ->
                dtos.map { it.contractId }
            }
    }

    /** Network: find pending link for specific contract (single) under this guest */
    suspend fun getPendingInvitation(memberId: String, contractId: String): Result<PrivaLinInvitation?> {
        val api = privaLinLinksApi
        // Filters on the client over every link created by the current user. The first link
        // matching both contract and guest wins.
        return api.getAllByCreatorPrivaLinLinks()
            .map { list ->
                list.firstOrNull { l ->
                    l.contractId == contractId && memberId == l.guestMemberId
                }?.let { dto ->
                    val qr = dto.qrCode
                    val url = dto.url
                    // A link without both a QR code and a URL counts as no pending invitation, so
                    // the repository will create a new one.
                    if (qr == null || url == null) null else PrivaLinInvitation(qrCode = qr, shareUrl = url)
                }
            }
    }
}
