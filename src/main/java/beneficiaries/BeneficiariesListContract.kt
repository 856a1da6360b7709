/*
 * Screen contract for the beneficiaries list: an observable view state plus callbacks for back,
 * action, retry, item clicks and dialog handling.
 */
package beneficiaries

import beneficiary.list.BeneficiariesListViewState
import beneficiary.list.BeneficiaryItem
import kotlinx.coroutines.flow.StateFlow

interface BeneficiariesListContract {
    val state: StateFlow<BeneficiariesListViewState>
    fun onBack()
    fun onActionClicked()
    fun onRetryClicked()
    fun onBeneficiaryClicked(beneficiary: BeneficiaryItem)
    fun clearError()
    fun onErrorRetry()
}
