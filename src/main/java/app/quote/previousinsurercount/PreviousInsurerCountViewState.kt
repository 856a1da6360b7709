/*
 * Screen snapshot: loading and technicalError default to false, and callers must always supply
 * max.
 */
package app.quote.previousinsurercount

data class PreviousInsurerCountViewState(
    val loading: Boolean = false,
    val technicalError: Boolean = false,
    val max: Int,
) {
    override fun toString(): String =
        "CQRagPreviousInsurerCountViewState(loading=$loading, technicalError=$technicalError, max=$max)"
}
