/*
 * Contract for loading the vehicle assistance contact of a contract.
 */
package app.assistance12

import app.claims.travelability.VehicleAssistanceContact

interface AssistanceRepository {
    suspend fun getAssistance(contractId: String?): Result<VehicleAssistanceContact>
}
