/*
 * Converts sponsorship DTO lists into SponsorshipInvitation items for display. Both mappers build
 * the name the same way and format timestamps through one shared "dd/MM/yyyy" formatter.
 */
package unnamed

import app.date.format.createDateFormat
import app.invitation.SponsorshipInvitation
import fr.melrovik.melrovikApi.frontOffice.models.InvitedDto
import fr.melrovik.melrovikApi.frontOffice.models.SponsoredDto
import java.text.SimpleDateFormat
import java.util.Date

object ContactListMapper {
    /**
     * Built on first use and then reused by both mappers.
     */
    private val dateFormat: SimpleDateFormat by lazy {
        "dd/MM/yyyy".createDateFormat(true)
    }

    /**
     * Null name parts are dropped before joining. If the first name is an empty string, the join
     * gives " " plus the last name, and trim removes the leading space. invitedAt is read as epoch
     * milliseconds by Date.
     */
    fun mapInvited(invitedList: List<InvitedDto>): List<SponsorshipInvitation> =
        invitedList.map { invitedDto ->
            val name = listOfNotNull(invitedDto.firstname, invitedDto.lastname).joinToString(separator = " ").trim()
            SponsorshipInvitation.Invited(
                name = name,
                phoneNumber = invitedDto.mobilenumber,
                invitationDate = dateFormat.format(Date(invitedDto.invitedAt)),
            )
        }

    /**
     * Same name rule as mapInvited, but there is no phone number. sponsoredAt becomes the sponsor
     * date, and an empty list maps to an empty list.
     */
    fun mapSponsored(sponsoredList: List<SponsoredDto>): List<SponsorshipInvitation> =
        sponsoredList.map { sponsoredDto ->
            val name = listOfNotNull(sponsoredDto.firstname, sponsoredDto.lastname).joinToString(separator = " ").trim()
            SponsorshipInvitation.Sponsored(
                name = name,
                sponsorDate = dateFormat.format(Date(sponsoredDto.sponsoredAt)),
            )
        }
}
