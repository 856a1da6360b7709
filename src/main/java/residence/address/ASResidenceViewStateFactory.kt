package residence.address

import app.address.form.AddressFormViewData

object ASResidenceViewStateFactory {

    /**
     * Wraps the address with no parking answer and loading, error and validating flags false.
     */
    fun createInitialState(address: AddressFormViewData): ASResidenceViewState {
        return ASResidenceViewState(
            addressFormViewData = address
        )
    }
}
