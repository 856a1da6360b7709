package app.sponsorship4

import analytics.EventHandler
import api.InvitationsApi
import app.invitation.TitleConfig
import app.sponsorship.list.SponsorshipListFragment
import app.sponsorship.list2.SponsorshipListRepositoryImpl
import app.sponsorship5.SponsorshipListViewModel
import callbacks.StepListener
import sponsorship3.SponsorshipListRemoteDataSource

/**
 * Builds sponsorship list fragments by wiring remote data source, repository and view model, with
 * the list variant chosen by the title config.
 */
object SponsorshipListFactory {

    /**
     * The same title config goes to both the view model and the fragment, so they always agree on
     * the variant.
     */
    private fun createSponsorshipList(
        sponsorshipListContext: TitleConfig,
        invitationsApi: InvitationsApi,
        navigation: StepListener?,
        tracker: EventHandler
    ): SponsorshipListFragment {
        val remoteDataSource = SponsorshipListRemoteDataSource(invitationsApi)
        val repository = SponsorshipListRepositoryImpl(remoteDataSource)
        val viewModel = SponsorshipListViewModel(sponsorshipListContext, repository, navigation)
        return SponsorshipListFragment.create(sponsorshipListContext, viewModel, tracker)
    }

    fun createMemberSponsorshipList(
        invitationsApi: InvitationsApi,
        navigation: StepListener?,
        tracker: EventHandler
    ): SponsorshipListFragment {
        // Member lists show a title with an action.
        return createSponsorshipList(TitleConfig.TitleWithAction, invitationsApi, navigation, tracker)
    }

    fun createCompanySponsorshipList(
        invitationsApi: InvitationsApi,
        navigation: StepListener?,
        tracker: EventHandler
    ): SponsorshipListFragment {
        // Company lists show the title only.
        return createSponsorshipList(TitleConfig.TitleOnly, invitationsApi, navigation, tracker)
    }
}
