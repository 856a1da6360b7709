/*
 * Wires the sponsorship screen by hand: a local store on app preferences, a remote source over two
 * client APIs, a repository combining both with the country detector, and a view model on top.
 * Each call builds all of these anew and hands them to SponsorshipFragment.create together with
 * the dialog and tracker.
 */
package sponsorship

import analytics.EventHandler
import app.network.client.AlohomoraClientHolder
import app.repository.UserRepository
import app.sponsorship3.SponsorshipRepositoryImpl
import app.transfer.events.TransferListener
import featureflags.SponsorshipConfig
import phone.entry.SponsorshipDialog
import phone.entry.SponsorshipFragment
import preferences.AppPreferences as GlobalSharedPreferences
import region.CountryDetector
import sponsorship.home.viewmodel.SponsorshipViewModel
import sponsorship.remote.SponsorshipRemoteDataSourceImpl
import sponsorship2.SponsorshipLocalDataSource

object SponsorshipDialogFactory {

    fun createSponsorshipDialog(
        navigation: TransferListener,
        profileRepository: UserRepository,
        melrovikApi: AlohomoraClientHolder,
        globalSharedPreference: GlobalSharedPreferences,
        sponsorshipDialog: SponsorshipDialog,
        regionProvider: CountryDetector,
        tracker: EventHandler,
    ): SponsorshipFragment {
        val sponsorshipLocalDataSource = SponsorshipLocalDataSource(globalSharedPreference)
        // The remote source takes both the sponsorship and the invitations API from the same
        // client transport.
        val sponsorshipRemoteDataSource =
            SponsorshipRemoteDataSourceImpl(melrovikApi.transport.sponsorshipApi(), melrovikApi.transport.invitationsApi())
        val sponsorshipRepository =
            SponsorshipRepositoryImpl(
                sponsorshipRemoteDataSource,
                sponsorshipLocalDataSource,
                regionProvider,
            )
        // The view model and the fragment receive the same repository instance, so both work
        // through one set of sources.
        val viewModel =
            SponsorshipViewModel(
                profileRepository,
                sponsorshipRepository,
                navigation,
                SponsorshipConfig,
            )
        // regionProvider goes to both the repository and the fragment.
        return SponsorshipFragment.create(
            viewModel,
            sponsorshipRepository,
            sponsorshipDialog,
            regionProvider,
            tracker,
        )
    }
}
