/*
 * Builds the owner-info screen: it narrows the claim storage to OwnerHolder, picks a phone
 * validator for the region, and hands both to the view model behind the returned fragment.
 */
package app.owner.screen

import analytics.EventHandler
import app.garage.booking.OwnerInfoFragment
import app.phone2.PhoneRegionProvider
import claim2.ClaimStorage
import mitatra.DeclarationStep
import ownerinfo.OwnerInfoViewModel
import owner.domain.OwnerHolder
import owner.domain.OwnerType
import region.Country

object OwnerScreenFactory {

    fun createOwnerScreen(
        navigation: DeclarationStep?,
        region: Country,
        tracker: EventHandler,
        storage: ClaimStorage,
        ownerType: OwnerType
    ): OwnerInfoFragment {
        // Throws IllegalStateException when storage is not an OwnerHolder, before any other object
        // is built.
        val holder = storage.takeIf { it is OwnerHolder }
            ?.let { it as OwnerHolder }
            ?: throw IllegalStateException("Attempt to cast an incompatible storage")

        val validationRepository = PhoneRegionProvider.validatorFor(region)

        val viewModel = OwnerInfoViewModel(
            storage = holder,
            phoneNumberValidator = validationRepository,
            navigation = navigation,
            ownerType = ownerType
        )

        // The same region given to the validator is also passed to the fragment.
        return OwnerInfoFragment.newInstance(viewModel, region, tracker)
    }
}
