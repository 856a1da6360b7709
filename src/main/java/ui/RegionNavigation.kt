/*
 * Callbacks for moving forward, back or dismissing, each given the current view model.
 */
package ui

interface RegionNavigation {
    fun onNext(viewModel: PhoneNumberUpdateViewModel)

    fun onBack(viewModel: PhoneNumberUpdateViewModel)

    fun onDismiss(viewModel: PhoneNumberUpdateViewModel)
}
