/*
 * Bundles the invited users, the sponsored users and their sponsor into one serializable payload.
 */
package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * Any of the three may be absent, since each defaults to null.
 */
@Serializable
@Keep
data class SponsorshipDto(
    var invited: MutableList<InvitedDto>? = null,
    var sponsored: MutableList<SponsoredDto>? = null,
    var sponsor: SponsorDto? = null
)
