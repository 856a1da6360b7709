/*
 * Holds one third party tied to a claim by claimId, with a required name and address; other
 * details are optional.
 */
package app.claim.entity

import claim.model.ThirdPartyType
import fr.melrovik.database.business.address.AddressEntity

data class ClaimThirdPartyEntity(
    val id: Long = 0,
    val claimId: String,
    val name: String,
    val location: AddressEntity,
    val category: ThirdPartyType? = null,
    val email: String? = null,
    val phoneNumber: String? = null,
    val registrationNumber: String? = null // Immatriculation
)
