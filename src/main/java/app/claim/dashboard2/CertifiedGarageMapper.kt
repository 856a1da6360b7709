/*
 * Builds a garage request from a claim actor only when the actor is a certified or non-certified
 * garage, returning null for every other role.
 */
package app.claim.dashboard2

import app.claim.entity.ClaimActorEntity
import claim.model.PartyRole
import garage2.GSGarage as Garage

object CertifiedGarageMapper {
    fun toGarageRequest(actor: ClaimActorEntity): Garage? =
        if (actor.type== PartyRole.CertifiedGarage || actor.type== PartyRole.NonCertifiedGarage)
            /**
             * Name, contact and location fields come from the actor, the rest stay null, and
             * isApproved is true only for CertifiedGarage.
             */
            Garage(
                id = null,
                address = actor.location.address,
                name = actor.name,
                phoneNumber = actor.phoneNumber,
                email = actor.email,
                siretNumber = null,
                town = actor.location.town,
                type = null,
                zipCode = actor.location.zipCode,
                location = null,
                isApproved = actor.type== PartyRole.CertifiedGarage,
                garageServices = null
            )
        else null
}
