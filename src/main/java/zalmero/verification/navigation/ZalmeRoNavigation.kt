package zalmero.verification.navigation

import zalmero.verification.viewmodel.BaseZalmeRoViewModel

/**
 * What the IBAN reuse verification asks of its flow: going on, with or without the reused IBAN,
 * or leaving the verification by dismissing or cancelling it.
 */
interface ZalmeRoNavigation {
    fun onContractSelected(from: BaseZalmeRoViewModel, withReused: Boolean)
    fun onSelectionDismissed(from: BaseZalmeRoViewModel)
    fun onSelectionCancelled(from: BaseZalmeRoViewModel)
}
