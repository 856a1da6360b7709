/*
 * Holds one party linked to a claim by claimId, with a required address and role and optional
 * contact details.
 */
package app.claim.entity

import claim.model.PartyRole
import fr.melrovik.database.business.address.AddressEntity

data class ClaimActorEntity(
    val id: Long = 0,
    val claimId: String,
    val name: String,
    val location: AddressEntity,
    val type: PartyRole,
    val email: String? = null,
    val phoneNumber: String? = null
)
