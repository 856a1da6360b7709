/*
 * Builds a profile detail fragment by creating its view model from the given repository, region,
 * navigation callbacks, auth use case, client and tracker, then handing it to the fragment's
 * factory.
 */
package app.chat.factory

import analytics.EventHandler
import app.authent.login.AuthentUseCase
import app.phone.PhoneUpdateCallbacks
import app.profile.detail.ProfileDetailViewModel
import app.repository.UserRepository
import app.ui.profile2.ProfileDetailFragment
import fr.melrovik.alohomora.ktor.client.core.Alohomora
import region.Country

object ChatComponentFactory {
    fun create(
        alohomora: Alohomora,
        authentUseCase: AuthentUseCase,
        profileRepository: UserRepository,
        leoRegion: Country,
        navigation: PhoneUpdateCallbacks,
        tracker: EventHandler,
    ): ProfileDetailFragment {
        val viewModel = ProfileDetailViewModel(
            profileRepository = profileRepository,
            leoRegion = leoRegion,
            navigation = navigation,
            authentUseCase = authentUseCase,
            alohomora = alohomora,
            tracker = tracker
        )

        // The same tracker instance goes to both the view model and the fragment.
        return ProfileDetailFragment.create(viewModel, tracker)
    }
}
