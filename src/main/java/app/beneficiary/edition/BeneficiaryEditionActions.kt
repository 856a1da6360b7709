/*
 * Contract for the beneficiary edition screen: it exposes the observable view state plus the
 * input, confirmation and navigation actions.
 */
package app.beneficiary.edition

import beneficiary2.BeneficiaryEditionViewData
import kotlinx.coroutines.flow.StateFlow

interface BeneficiaryEditionActions {
    val state: StateFlow<BeneficiaryEditionViewData>
    fun onCleared()
    fun setFirstName(firstName: String)
    fun setLastName(lastName: String)
    fun markDone()
    fun requestConfirm()
    fun reset()
    fun navigateBack()
}
