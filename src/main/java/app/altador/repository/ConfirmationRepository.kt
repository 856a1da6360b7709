/*
 * Passes a certificate request for a contract straight to the remote data source and returns its
 * Result unchanged. The request carries the exit reason plus the optional other-insurance reason
 * and new contract choice.
 */
package app.altador.repository

import app.altador.request.NcbcRequestConfirmationRemoteDataSource
import app.contract.choice.SubscriptionState
import choice.ReasonChoice
import exitreason.ExitReason

class ConfirmationRepository(
    private val remoteDataSource: NcbcRequestConfirmationRemoteDataSource,
) {
    suspend fun requestRenbeBex(
        contractId: String,
        reason: ExitReason,
        otherInsuranceReason: ReasonChoice?,
        newContractChoice: SubscriptionState?,
    ): Result<Unit> =
        remoteDataSource.requestRenbeBex(contractId, reason, otherInsuranceReason, newContractChoice)
}
