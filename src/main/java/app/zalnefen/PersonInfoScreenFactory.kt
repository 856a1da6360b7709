/*
 * Builds the person-info screen by giving a ZalneFenViewModel a phone validator for the region. It
 * then wraps that view model through PersonInfoFragment.create, so the lifecycle owner is attached
 * before the fragment is returned.
 */
package app.zalnefen

import analytics.EventHandler
import app.phone2.PhoneRegionProvider
import region.Country

internal object PersonInfoScreenFactory {

    fun createScreen(
        navigation: PersonInfoListener?,
        tracker: EventHandler,
        region: Country
    ): PersonInfoFragment {
        val vm = ZalneFenViewModel(
            navigation = navigation,
            phoneNumberValidator = PhoneRegionProvider.validatorFor(region),
        )
        return PersonInfoFragment.create(
            region = region,
            viewModel = vm,
            tracker = tracker
        )
    }
}
