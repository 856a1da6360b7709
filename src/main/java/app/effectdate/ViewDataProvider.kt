/*
 * Single-method contract for building the summary view state.
 */
package app.effectdate

import app.contract.summary.SSummaryViewState as ViewState

interface ViewDataProvider {

    fun createViewData(): ViewState
}
