/*
 * Builds the housing claims screen Fragment from a storage that must be a HousingDisasterProvider,
 * and passes it to VelreNoFactory with an eligibility validator and a housing mapper.
 */
package app.factory6

import androidx.fragment.app.Fragment
import analytics.EventHandler
import app.disaster.eligibility.DisasterEligibilityChecker
import calvarel.VelreNoFactory
import app.housing.disaster.HousingDisasterProvider
import insurance.housing.claims.HousingClaimsMapper
import quote.status.Storage
import search2.SearchNavigator

object StorageFactory {

    fun create(
        storage: Storage,
        navigation: SearchNavigator?,
        tracker: EventHandler?
    ): Fragment {
        // Any other storage type throws IllegalStateException.
        val disasterStorage = storage as? HousingDisasterProvider
            ?: throw IllegalStateException("Attempt to cast an incompatible storage")
        // Unlike the car screen, this screen gets no exclusion resolver.
        return VelreNoFactory.createScreen(
            storage = disasterStorage,
            navigation = navigation,
            validator = DisasterEligibilityChecker(),
            exclusionResolver = null,
            viewDataMapper = HousingClaimsMapper(),
            tracker = tracker
        )
    }
}
