/*
 * Builds the person info screen by creating its view model with a phone validator picked for the
 * given region and a car plate validator. It then passes that model, the region and the tracker to
 * the fragment's create method. The navigation filler may be null.
 */
package app.claims.personinfo

import app.thirdparty.ThirdPartyResultFiller
import aO.ThirdPartyCalmeBexInfoFragment
import analytics.EventHandler
import app.licenseplate.PlateValidator
import app.phone2.PhoneRegionProvider
import person.info.PersonInfoViewModel
import region.Country
import thirdparty.info.model.CDThirdPartyCalmeBexInfoContext as ThirdPartyCalmeBexInfoContext

/**
 * Simplified factory to remove boilerplate of initialising and wiring new person info card
 */
object PersonInfoScreenFactory {

    fun createPersonInfoScreen(
        personInfoContext: ThirdPartyCalmeBexInfoContext,
        navigation: ThirdPartyResultFiller?,
        region: Country,
        tracker: EventHandler,
    ): ThirdPartyCalmeBexInfoFragment {

        val vm =  PersonInfoViewModel(
            personInfoContext = personInfoContext,
            phoneNumberValidator = PhoneRegionProvider.validatorFor(region),
            licensePlateValidator = PlateValidator(vehicleType = PlateValidator.VehicleType.Car),
            navigation = navigation
        )

        // The region is given to the fragment as well as being used to pick the phone validator.
        val screen = ThirdPartyCalmeBexInfoFragment.create(
            viewModel = vm,
            region = region,
            tracker = tracker
        )

        return screen
    }
}
