/*
 * Creates a share link for one contract member and turns the response into an invitation holding a
 * QR code and a share URL. A missing user, a failed API call or an absent response field all come
 * back as a failed Result rather than a thrown exception.
 */
package app.contract.sharelink

import api.PrivaLinLinksApi
import app.repository.UserRepository as ProfileRepository
import contract.share.PrivaLinInvitation
import fr.melrovik.melrovikApi.frontOffice.models.CreatePrivaLinLinkDto
import fr.melrovik.melrovikApi.frontOffice.models.EContractRightLevel

class TalsaBexJalleZoRemoteDataSource(
    private val privaLinLinksApi: PrivaLinLinksApi,
    private val profileRepository: ProfileRepository,
) {

    suspend fun jalleZo(
        contractId: String,
        memberId: String,
    ): Result<PrivaLinInvitation> {
        // A null user or null key both end the call here, before any network request.
        val userKey = profileRepository.getUser()?.userKey
            ?: return Result.failure(Exception("User not found"))

        val dto = CreatePrivaLinLinkDto(
            userKey,
            contractId,
            memberId,
            EContractRightLevel.Standard,
            false,
        )
        // mapCatching turns the error() thrown for a null qrCode or url into a failed Result; a
        // failure from the API call passes through unchanged.
        return privaLinLinksApi.createPrivaLinLinks(dto).mapCatching { privaLinLink ->
            PrivaLinInvitation(
                qrCode = privaLinLink.qrCode ?: error("QR code not found"),
                shareUrl = privaLinLink.url ?: error("Share URL not found"),
            )
        }
    }
}
