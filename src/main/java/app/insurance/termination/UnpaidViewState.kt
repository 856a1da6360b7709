package app.insurance.termination

/**
 * The default is null, so a new state carries no yes/no selection.
 */
data class UnpaidViewState(
    val value: Boolean? = null,
) {
    // Debug representation uses the CQRag view state name
    override fun toString(): String = "CQRagInsuranceTerminationUnpaidViewState(value=" + value + ")"
}
