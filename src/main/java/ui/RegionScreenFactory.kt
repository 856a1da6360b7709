/*
 * Builds a RegionScreen for the country detected at call time. That one detection result supplies
 * the validator, formatter and input mask from PhoneRegionProvider, which go into a new
 * PhoneNumberUpdateViewModel along with the given navigation and repository. The same result also
 * becomes the screen's own region.
 */
package ui

import analytics.EventHandler
import app.phone2.PhoneRegionProvider
import app.repository.UserRepository
import region.CountryDetector

object RegionScreenFactory {
    fun createRegionScreen(
        tracker: EventHandler,
        navigation: RegionNavigation,
        regionProvider: CountryDetector,
        profileRepository: UserRepository,
    ): RegionScreen {
        // Detected once and reused, so the view model's validator, formatter and mask and the
        // screen's region all refer to the same country.
        val detectedRegion = regionProvider.detectCountry()

        return RegionScreen.create(
            viewModel =
                PhoneRegionProvider.let { provider ->
                    PhoneNumberUpdateViewModel(
                        phoneNumberValidator =
                            provider.validatorFor(
                                detectedRegion,
                            ),
                        phoneNumberFormatter =
                            provider.formatterFor(
                                detectedRegion,
                            ),
                        phoneEditTextData =
                            provider.maskFor(
                                detectedRegion,
                            ),
                        navigation = navigation,
                        profileRepository = profileRepository,
                    )
                },
            tracker = tracker,
            region = detectedRegion,
        )
    }
}
