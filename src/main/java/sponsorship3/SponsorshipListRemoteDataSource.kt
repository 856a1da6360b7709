package sponsorship3

import api.InvitationsApi
import fr.melrovik.melrovikApi.frontOffice.models.SponsorshipDto

/** Reads the member's sponsorship invitations from the invitations API. */
class SponsorshipListRemoteDataSource(private val invitationsApi: InvitationsApi) : SponsorshipListDataSource {
    override suspend fun fetchInvitations(): Result<SponsorshipDto> = invitationsApi.getSponsorshipInvitations()
}
