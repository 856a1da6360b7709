package app.insurance.termination

/**
 * Holds the insurer answer. A null value means the question was asked but not answered.
 */
data class InsurerViewState(val value: InsurerChoice? = null) {
    override fun toString(): String = "CQRagInsuranceTerminationWhichInsurerViewState(value=$value)"
}
