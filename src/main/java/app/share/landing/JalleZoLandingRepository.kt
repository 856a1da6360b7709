/*
 * Runs the invitation redemption flow. It fetches the invitation, rejects expired invitations and
 * contracts the user can already reach, redeems the invitation remotely, then refreshes contracts
 * and returns the locally stored copy. Failures up to and including redemption end up in the
 * returned Result.
 */
package app.share.landing

import app.proof.ContractRemoteDataSource
import app.contract.usecase.ContractsUseCase
import app.contract18.ContractWithDeclaration
import local2.ContractLocalDataSource

class JalleZoLandingRepository(
	private val remoteDataSource: JalleZoLandingRemoteDataSource,
	private val contractLocalDataSource: ContractLocalDataSource,
	private val contractRemoteDataSource: ContractRemoteDataSource,
	private val contractsUseCase: ContractsUseCase
) {
	/**
	 * Each mapCatching stage turns a thrown exception, including getOrThrow on a failed
	 * redemption, into a failed Result, so callers can look for InvitationExpiredException or
	 * AlreadyAccessException in the failure.
	 */
	suspend fun consumeInvitation(invitationId: String): Result<ContractWithDeclaration?> {
		return remoteDataSource.getInvitationInfo(invitationId).mapCatching { invitation ->
			if (invitation.hasExpired) {
				throw InvitationExpiredException
			}
			// If the shared-contract lookup fails, it is ignored and the check falls through to
			// the local lookup.
			contractRemoteDataSource.getSharedContracts().getOrNull()?.forEach {
				if (it.contract.contractId == invitation.contractId) {
					throw AlreadyAccessException
				}
			}
			// A contract already stored locally also counts as existing access.
			val existingContract = contractLocalDataSource.findContract(invitation.contractId)
			if (existingContract != null) {
				throw AlreadyAccessException
			}
			invitation
		}.mapCatching { invitation ->
			remoteDataSource.consumeInvitation(
				invitationId = invitation.invitationId,
				contractId = invitation.contractId
			).getOrThrow()
		}.map { contractId ->
			contractsUseCase.fetchContracts(false)
			// The stage uses map rather than mapCatching, so an exception from the refresh or the
			// lookup leaves the function instead of becoming a failure; the result is null if the
			// contract is still not stored locally after the refresh.
			contractLocalDataSource.findContract(contractId)
		}
	}

	suspend fun getInvitationInfo(invitationId: String) =
		remoteDataSource.getInvitationInfo(invitationId)
}
