/*
 * Holds the termination answers (reason, insurer and whether an outstanding balance was settled)
 * as mutable properties that start as null and are filled in as the user answers.
 */
package app.insurance.termination

data class CancellationStorage(
    override var cancellationReason: ClaimReason? = null,
    override var cancelledCompany: InsurerName? = null,
    override var wasOutstandingBalanceSolved: Boolean? = null,
) : CancellationStorageAccess {
    // Debug representation uses the CQRag storage name
    override fun toString(): String =
        "CQRagInsuranceTerminationStorage(cancellationReason=" + cancellationReason +
            ", cancelledCompany=" + cancelledCompany +
            ", wasOutstandingBalanceSolved=" + wasOutstandingBalanceSolved + ")"
}
