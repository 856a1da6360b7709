/*
 * Builds the EvdeVel fragment: a SponsorshipPresenter is made from the navigation callback and the
 * shared SponsorshipConfig object, then handed with the tracker to EvdeVelFragment.create.
 */
package app.factory3

import analytics.EventHandler
import app.navigation12.NavigationCallback
import app.sponsorship6.SponsorshipPresenter
import evdevel.EvdeVelFragment
import featureflags.SponsorshipConfig

object ServiceFactory {
    fun create(
        navigation: NavigationCallback,
        tracker: EventHandler
    ): EvdeVelFragment {
        val presenter = SponsorshipPresenter(
            navigation = navigation,
            sponsorshipConfiguration = SponsorshipConfig,
        )
        return EvdeVelFragment.create(presenter, tracker)
    }
}
