/*
 * Screen state that wraps the shared view state with loading and dialog flags, both false by
 * default.
 */
package insurance5

import app.insurance.status.InsuranceStatusViewState as InsuranceStatusViewState

internal data class QInsuranceStatusViewState(
    val loading: Boolean = false,
    val displayLessThanAYearDialog: Boolean = false,
    val viewState: InsuranceStatusViewState,
    val productNameResId: Int,
)
