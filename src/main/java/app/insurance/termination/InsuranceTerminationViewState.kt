package app.insurance.termination

/**
 * Holds one snapshot of what the screen shows. A null insurer or unpaid means that question is
 * hidden. Only requestNext and reset change loading and technicalError.
 */
data class InsuranceTerminationViewState(
    val reason: ClaimReason? = null,
    val insurer: InsurerViewState? = null,
    val unpaid: UnpaidViewState? = null,
    val nextEnabled: Boolean = false,
    val loading: Boolean = false,
    val technicalError: Boolean = false
) {
    override fun toString(): String =
        "CQRagInsuranceTerminationViewState(reason=$reason, insurer=$insurer, unpaid=$unpaid, nextEnabled=$nextEnabled, loading=$loading, technicalError=$technicalError)"
}
