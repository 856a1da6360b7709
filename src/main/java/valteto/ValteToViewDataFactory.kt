/*
 * Builds the screen's view data from an optional claim with its relations. The status item comes
 * from the claim entity alone, while the detail comes from the claim, contract, services and next
 * appointment date, and both are rendered with the given context.
 */
package valteto

import android.content.Context
import app.claim.dashboard.ClaimStateFactory
import app.claim.entity.ClaimWithRelations
import app.claim.status.ClaimStatusDisplayMapper
import app.claims.viewdata.ContractInfo
import java.time.LocalDateTime
import serviceavailability.ServiceAvailabilityEntity as ServiceAvailability

object ValteToViewDataFactory {

    fun create(
        from: ClaimWithRelations?,
        contract: ContractInfo?,
        services: List<ServiceAvailability>,
        nextAppointmentDate: LocalDateTime?,
        context: Context
    ): ValteToViewData {
        // True exactly when a claim is passed, and it becomes enablePullToRefresh.
        val hasContract: Boolean = from != null
        return ValteToViewData(
            ClaimStatusDisplayMapper.getStatusItem(claim = from?.claimEntity, context = context),
            ClaimStateFactory.build(from, contract, services, nextAppointmentDate, context),
            hasContract
        )
    }
}
