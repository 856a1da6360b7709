package app.address5

import app.address.form.AddressFormViewData

/**
 * The new address screen: the form, whether the billing address is the same one (null until
 * answered), and the state of the request sent on Next.
 */
data class AddressViewState(
    val formViewData: AddressFormViewData,
    val isLoading: Boolean = false,
    val isBillingAddressIdentical: Boolean? = null,
    val didRequestNext: Boolean = false,
    val isValid: Boolean = false,
) {
    /** Next is enabled once the form is valid and the billing question answered, until it is sent. */
    val showButton: Boolean get() = formViewData.isValid && isBillingAddressIdentical != null && !didRequestNext

    /** The toast shows the remote outcome until the screen clears it. */
    val toast: Boolean get() = isValid

    /** The fragment stays registered except while loading. */
    fun shouldRegister(): Boolean = !isLoading
}
