package sponsorship3

import fr.melrovik.melrovikApi.frontOffice.models.SponsorshipDto

/** Where the sponsorship list's invitations come from. */
interface SponsorshipListDataSource {
    suspend fun fetchInvitations(): Result<SponsorshipDto>
}
