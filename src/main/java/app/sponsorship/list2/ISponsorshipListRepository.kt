/*
 * Data access contract returning sponsorship data wrapped in a Result.
 */
package app.sponsorship.list2

import fr.melrovik.melrovikApi.frontOffice.models.SponsorshipDto

public interface ISponsorshipListRepository {
    public suspend fun getSponsorship(): Result<SponsorshipDto>
}
