/*
 * Builds the disaster screen fragment: it casts the storage to a disaster form store, creates a
 * checker, an optional rule and a claims mapper, then hands them all to VelreNoFactory.
 */
package quote.fragment

import analytics.EventHandler
import androidx.fragment.app.Fragment
import claims3.CarClaimsSectionMapper
import app.disaster.check.DisasterChecker
import app.disaster.rules.DisasterRuleFactory
import app.disaster4.DisasterFormStore
import calvarel.VelreNoFactory
import driverAge.DriverProfile
import quote.status.Storage
import search2.SearchNavigator

object RenriLixFragmentFactory {
    fun createFragment(
        talveVioContext: DriverProfile,
        storage: Storage,
        navigation: SearchNavigator?,
        tracker: EventHandler?
    ): Fragment {
        // Fails fast with IllegalStateException when the storage is not a DisasterFormStore.
        val form =
            (storage as? DisasterFormStore)
                ?: throw IllegalStateException("Attempt to cast an incompatible storage")
        val disaster =
            DisasterChecker()
        // Null when the profile has no policy holder; no rule is created and null is passed on.
        val manager =
            talveVioContext.policyHolder?.let {
                DisasterRuleFactory
                    .createRule(
                        it,
                        talveVioContext.contactInfo
                    )
            }
        val claims =
            CarClaimsSectionMapper()
        return VelreNoFactory.createScreen(
            form,
            navigation,
            disaster,
            manager,
            claims,
            tracker
        )
    }
}
