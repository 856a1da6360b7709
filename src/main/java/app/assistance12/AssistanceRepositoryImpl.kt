/*
 * Loads a vehicle assistance contact from the remote source and turns the response into a Result.
 * A null contract id or a missing phone number fails, and remote failures pass through unchanged.
 */
package app.assistance12

import app.claims.assistance.AssistanceRemoteSource
import app.claims.travelability.VehicleAssistanceContact

internal class AssistanceRepositoryImpl(private val remote: AssistanceRemoteSource) :
    AssistanceRepository {
    override suspend fun getAssistance(contractId: String?): Result<VehicleAssistanceContact> {
        // A null id fails right away, without calling the remote source.
        if (contractId == null) {
            return Result.failure(Exception("ContractId is null"))
        }

        // onSuccess and onFailure are inline, so their returns exit getAssistance directly and the
        // line after the chain is never reached.
        remote.getAssistance(contractId).onSuccess { response ->
            val assistanceName = response.assister.name
            val assistancePhoneNumber = response.phoneNumber
            // Only the phone number is checked; the assister name is passed on as given.
            if (assistancePhoneNumber == null) {
                return Result.failure(Exception("AssistanceDTO is missing required fields"))
            }

            return Result.success(
                VehicleAssistanceContact(assistanceName, assistancePhoneNumber)
            )
        }.onFailure { t ->
            return Result.failure(t)
        }
        error("unreachable")
    }
}
