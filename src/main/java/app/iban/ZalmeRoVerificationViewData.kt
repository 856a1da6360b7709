package app.iban

import bankdetails3.ReusableIbanViewState

/**
 * The IBAN reuse verification screen: the reusable IBAN shown, whether its reuse is being applied,
 * and the error of the last attempt, if any.
 */
data class ZalmeRoVerificationViewData(
    val reusableIban: ReusableIbanViewState,
    val loading: Boolean = false,
    val error: Throwable? = null,
)
