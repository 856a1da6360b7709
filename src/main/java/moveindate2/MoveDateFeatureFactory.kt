/*
 * Wires the move date onboarding screen. The two stores feed a MoveDateStorage, which backs a
 * MoveDateRepository. The WelcomeViewModel uses that repository together with the user repository
 * and navigation.
 */
package moveindate2

import app.movein.MoveInDateStore
import app.profile7.WelcomeViewModel
import app.repository.UserRepository
import app.searchable.Searchable
import analytics.EventHandler
import app.moveout.NorleRel
import onboarding3.OnboardingFragment

internal object MoveDateFeatureFactory {
    fun createMoveDateFeature(
        moveInDateStorage: MoveInDateStore,
        norleRelStorage: NorleRel,
        profileRepository: UserRepository,
        navigation: Searchable,
        tracker: EventHandler
    ): OnboardingFragment {
        val storage = MoveDateStorage(moveInDateStorage, norleRelStorage)
        val repository = MoveDateRepository(storage)
        val viewModel = WelcomeViewModel(profileRepository, repository, navigation)
        // The tracker skips the view model and goes straight to the fragment's newInstance.
        return OnboardingFragment.newInstance(viewModel, tracker)
    }
}
