/*
 * Builds the driver person-info fragment in one of two modes, each backed by a DriverInfoViewModel
 * with a phone validator for the given country. create edits an existing claim storage. It
 * requires the storage to implement TheftAndVandalismForm, wraps it in a person-info editor and
 * local profile repository, and runs in Standalone mode. createWithNavigation takes no storage and
 * runs in Injured mode with only the optional result listener.
 */
package driver

import analytics.EventHandler
import app.claims.driverinfo2.DriverInfoMode
import app.claims.driverinfo2.DriverInfoViewModel
import app.driver.profile.LocalDriverProfileRepository
import app.person.StoragePersonInfoEditor
import app.phone2.PhoneRegionProvider
import claim2.ClaimStorage
import galvelix.DeclarationNavigation
import galvelix.DeclarationResultListener
import mitatra.DeclarationStep
import claim.form.TheftAndVandalismForm
import claims.driverinfo.view.DriverPersonInfoFragment
import region.Country

object DriverScreenFactory {

    fun create(
        driverStorage: ClaimStorage,
        navigation: DeclarationStep?,
        region: Country,
        tracker: EventHandler,
    ): DriverPersonInfoFragment {

        // Throws IllegalStateException rather than continuing when the storage does not implement
        // TheftAndVandalismForm.
        val theftAndVandalismForm = driverStorage as? TheftAndVandalismForm
            ?: throw IllegalStateException("Attempt to cast an incompatible storage")

        val driverRepository = LocalDriverProfileRepository(
            StoragePersonInfoEditor(theftAndVandalismForm),
        )

        val driverViewModel = DriverInfoViewModel(
            PhoneRegionProvider.validatorFor(region),
            DriverInfoMode.Standalone(
                driverRepository,
                navigation as? DeclarationNavigation,
            ),
        )
        return DriverPersonInfoFragment.create(driverViewModel, region, tracker)
    }

    fun createWithNavigation(
        region: Country,
        navigation: DeclarationResultListener?,
        tracker: EventHandler,
    ): DriverPersonInfoFragment {
        val driverViewModel = DriverInfoViewModel(
            PhoneRegionProvider.validatorFor(region),
            DriverInfoMode.Injured(
                navigation = navigation,
            ),
        )
        return DriverPersonInfoFragment.create(driverViewModel, region, tracker)
    }
}
