/*
 * Repository that delegates sponsorship loading to a remote data source.
 */
package app.sponsorship.list2

import fr.melrovik.melrovikApi.frontOffice.models.SponsorshipDto
import sponsorship3.SponsorshipListDataSource

public class SponsorshipListRepository(
    private val remoteDataSource: SponsorshipListDataSource,
) : ISponsorshipListRepository {
    /**
     * Returns fetchInvitations' Result unchanged, with no mapping, caching or extra error
     * handling.
     */
    override suspend fun getSponsorship(): Result<SponsorshipDto> = remoteDataSource.fetchInvitations()
}
