/*
 * Narrows the base claim list to claims whose contract has the garage claim-care service
 * available. The list is recomputed whenever the claims or the availabilities emit.
 */
package claims.garage2

import app.claim.entity.ClaimEntity
import app.claims.data.ClaimRepository
import app.database.AppDatabase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import serviceavailability.AvailabilityStatus
import serviceavailability.ServiceKey

class GarageClaimListLocalDataSource(private val appDatabase: AppDatabase) : ClaimRepository(appDatabase) {

    override fun observeContracts(): Flow<List<ClaimEntity>> {
        // One matching record is enough to keep a claim. A record for the same contract with any
        // other status or service key does not count.
        return super.observeContracts().combine(appDatabase.getSessionDao().getAllAvailabilities()) { claims, serviceAvailabilities ->
            claims.filter { claim ->
                serviceAvailabilities.find { serviceAvailability ->
                    serviceAvailability.contractId == claim.contractId &&
                            serviceAvailability.serviceKey == ServiceKey.ClaimCareGarage &&
                            serviceAvailability.status == AvailabilityStatus.Available
                } != null
            }
        }
    }
}
