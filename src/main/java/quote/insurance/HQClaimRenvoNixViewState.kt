/*
 * Immutable screen state holding two nullable yes/no answers, validity, loading and error flags,
 * and a year count.
 */
package quote.insurance

/**
 * isValid, loading and error default to false, so callers must pass only the answers and numYear.
 */
data class HQClaimRenvoNixViewState(
    val hasContractTerminatedByPreviousInsurer: Boolean?,
    val hasDisasters: Boolean?,
    val isValid: Boolean = false,
    val loading: Boolean = false,
    val error: Boolean = false,
    val numYear: Int) {

    override fun toString(): String {
        return "HQClaimRenvoNixViewState(hasContractTerminatedByPreviousInsurer=$hasContractTerminatedByPreviousInsurer, hasDisasters=$hasDisasters, isValid=$isValid, loading=$loading, error=$error, numYear=$numYear)"
    }
}
