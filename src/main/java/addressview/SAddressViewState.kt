/*
 * Immutable screen state holding the current step, its model and the next button's state, which
 * starts disabled at Setup.
 */
package addressview

import app.enable.EnableState

data class SAddressViewState(
    val state: AddressViewStep = AddressViewStep.Setup,
    val model: SAddressViewStateModel = SAddressViewStateModel(),
    val nextButtonState: EnableState = EnableState.Disable
) {

    enum class AddressViewStep {
        Setup,
        Normal,
        Editable
    }
}
