/*
 * Mileage screen contract: one observable state plus the user actions the screen reports.
 */
package quote.mileage

import kotlinx.coroutines.flow.StateFlow
import mileage.CQMileageViewState

interface CQMileageContract {
    val state: StateFlow<CQMileageViewState>

    fun clearErrors()

    fun goBack()

    fun onMileageSelected(maxMileagePerYear: Int)

    fun onMileageUnknown()

    fun onMileageAbove8000()

}
