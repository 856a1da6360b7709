/*
 * Models the dialog or progress state for contract management; each object is a single shared
 * state, while the three data classes carry the LocalDateTime of a pending amendment or
 * termination.
 */
package contract.management

import java.time.LocalDateTime

sealed class ContractDialog {
    object IdleState : ContractDialog()
    object LoadingState : ContractDialog()
    object SuccessState : ContractDialog()
    /**
     * Equality here depends on amendmentDate, so two instances with different dates differ.
     */
    data class EldeTecPendingAmendment(val amendmentDate: LocalDateTime) : ContractDialog()
    object ConfirmDialog : ContractDialog()
    object CancelDialog : ContractDialog()
    object WarningDialog : ContractDialog()
    object InfoDialog : ContractDialog()
    data class ContractPendingAmendment(val amendmentDate: LocalDateTime) : ContractDialog()
    object RemovalConfirmation : ContractDialog()
    object ReviewDialog : ContractDialog()
    object ArchiveDialog : ContractDialog()
    object ReinstateDialog : ContractDialog()
    data class TerminationPending(val amendmentDate: LocalDateTime) : ContractDialog()
}
