/*
 * Builds the disaster screen fragment from a storage that must also be a DisasterView. It creates
 * an eligibility rule and a responsibility section mapper, then hands them, with the navigator and
 * tracker, to VelreNoFactory.
 */
package app.disaster.factory

import androidx.fragment.app.Fragment
import analytics.EventHandler
import app.disaster.form.DisasterView
import app.quote.disaster.DisasterEligibilityRule
import claims.responsibility.ResponsibilitySectionMapper
import calvarel.VelreNoFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import quote.status.Storage
import search2.SearchNavigator

object DisasterFactory {
    suspend fun createFragment(
        storage: Storage,
        navigation: SearchNavigator,
        tracker: EventHandler
    ): Fragment {
        // Fails fast with an IllegalStateException for any other storage; because error returns
        // Nothing, storage is smart-cast to DisasterView after this check.
        if (storage !is DisasterView) {
            error("Attempt to cast an incompatible storage")
        }

        return withContext(Dispatchers.IO) {
            val disasterEligibility = DisasterEligibilityRule()
            val responsibility = ResponsibilitySectionMapper()
            // The rule and the mapper are built on the IO dispatcher, but the screen itself is
            // created on the main dispatcher.
            withContext(Dispatchers.Main) {
                VelreNoFactory.createScreen(
                    storage,
                    navigation,
                    validator = disasterEligibility,
                    exclusionResolver = null,
                    viewDataMapper = responsibility,
                    tracker = tracker
                )
            }
        }
    }
}
