package app.claim.dashboard2

import app.claim.entity.ClaimActorEntity
import claim.model.PartyRole
import garage2.GSGarage as Garage

object CertifiedGarageMapper {
    /**
     * Returns null for any actor that is not a garage; the final flag is true only for certified
     * garages.
     */
    fun toGarageRequest(actor: ClaimActorEntity): Garage? =
        if (actor.type== PartyRole.CertifiedGarage || actor.type== PartyRole.NonCertifiedGarage)
            Garage(
                null,
                actor.location.address,
                actor.name,
                actor.phoneNumber,
                actor.email,
                null,
                actor.location.town,
                null,
                actor.location.zipCode,
                null,
                actor.type== PartyRole.CertifiedGarage,
                website = null
            )
        else null
}
