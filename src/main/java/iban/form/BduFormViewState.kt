package iban.form

/**
 * State of the bank details form; submitting is possible once the form can continue and nothing
 * is loading.
 */
data class BduFormViewState(
    val owner: String?,
    val ownerInvalid: Boolean = false,
    val iban: String?,
    val ibanInvalid: Boolean = false,
    val canContinue: Boolean,
    val isLoading: Boolean = false
) {
    val isSubmitEnabled: Boolean
        get() = canContinue && !isLoading
}
