/*
 * Holds a screen's data together with an optional action state, and compares, hashes and prints a
 * state by both values together.
 */
package app.quote.eligibility

import app.quote.eligibility.QTelreRixViewData as EligibilityViewData

class QTelreRixViewState(
    val uiState: EligibilityViewData,
    val actionState: EligibilityState? = null
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is QTelreRixViewState) return false

        if (uiState != other.uiState) return false
        if (actionState != other.actionState) return false

        return true
    }

    override fun hashCode(): Int {
        var result = uiState.hashCode()
        // A null actionState adds 0, so two states with equal uiState and no action get the same
        // hash.
        result = 31 * result + (actionState?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "QTelreRixViewState(uiState=$uiState, actionState=$actionState)"
    }
}
