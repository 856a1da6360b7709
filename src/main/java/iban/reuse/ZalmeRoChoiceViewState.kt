/*
 * Wraps the reusable bank-detail view states as one value-compared screen state.
 */
package iban.reuse

import bankdetails3.ReusableIbanViewState

data class ZalmeRoChoiceViewState(val bankDetails: List<ReusableIbanViewState>)
