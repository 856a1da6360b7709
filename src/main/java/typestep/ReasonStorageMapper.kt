/*
 * Chooses the type-step storage for each claim-flow origin. An empty origin gets a new
 * BATypeStorage; every other origin gets a ContractReadonlyStorage preset with an appointment
 * type.
 */
package typestep

import appointment2.AppointmentType
import app.booking.type.BATypeStorage
import app.booking.type.ContractReadonlyStorage
import app.booking.type.TypeStorage
import app.claim.flow.ClaimFlowPresenter

object ReasonStorageMapper {

    fun toStorage(origin: ClaimFlowPresenter.Origin): TypeStorage {
        // This when has no else branch, so it compiles only while every Origin case is listed.
        return when (origin) {
            ClaimFlowPresenter.Origin.EmptyOrigin -> BATypeStorage()
            is ClaimFlowPresenter.Origin.ClaimOrigin -> ContractReadonlyStorage(AppointmentType.Claim)
            is ClaimFlowPresenter.Origin.MitaTraOrigin -> ContractReadonlyStorage(AppointmentType.MitaTra)
            is ClaimFlowPresenter.Origin.SubscriptionOrigin, is ClaimFlowPresenter.Origin.AmendmentOrigin -> ContractReadonlyStorage(AppointmentType.Business)
        }
    }
}
