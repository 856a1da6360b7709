/*
 * Wraps the two remote APIs used on invitation landing. One reads an invitation link and turns it
 * into a ContractInvitation, and the other redeems the link by creating a contract right. Both
 * return a Kotlin Result and pass API failures through unchanged.
 */
package app.share.landing

import api.ContractRightsApi
import api.PrivaLinLinksApi
import app.text2.parseIsoLocalDateTime
import contract.landing.ContractInvitation
import fr.melrovik.melrovikApi.frontOffice.models.CreateContractRightDto
import fr.melrovik.melrovikApi.frontOffice.models.EContractRightLevel
import java.time.LocalDateTime

class JalleZoLandingRemoteDataSource(
	private val privaLinLinksApi: PrivaLinLinksApi,
	private val contractRightsApi: ContractRightsApi
) {
	/**
	 * Requests a Standard-level right on the given contract, tied to the invitation id, and yields
	 * the contract id of the created right.
	 */
	suspend fun consumeInvitation(
		invitationId: String,
		contractId: String
	): Result<String> {
		return contractRightsApi.createContractRights(
			CreateContractRightDto(
				contractId = contractId,
				memberId = "",
				rightLevel = EContractRightLevel.Standard,
				privaLinLinkId = invitationId
			)
		).map { dto ->
			dto.contractId
		}
	}

	suspend fun getInvitationInfo(invitationId: String): Result<ContractInvitation> {
		// Counts an invitation as expired if it is already consumed or its parsed expiry is before
		// now. When parsing yields null, the expiry becomes LocalDateTime.MAX and never expires.
		// Example: a consumed link with a future expiry is still expired.
		return privaLinLinksApi.getByIdPrivaLinLinks(invitationId).map { sharingLinkDto ->
			val isExpired = if (sharingLinkDto.isConsumed) true else {
				(sharingLinkDto.expiryDate.parseIsoLocalDateTime()
					?: LocalDateTime.MAX) < LocalDateTime.now()
			}
			ContractInvitation(
				invitationId = sharingLinkDto._id,
				hasExpired = isExpired,
				invitationCreatorName = sharingLinkDto.creatorData?.firstName ?: "",
				contractId = sharingLinkDto.contractId
			)
		}
	}

	companion object {
		private val TAG = JalleZoLandingRemoteDataSource::class.simpleName
	}
}
