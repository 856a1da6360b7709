/*
 * Pairs the disaster view data with a mutable validity flag, as an MVI view state.
 */
package app.disaster.model

import mvi.ViewState

data class QDisasterViewState(val viewData: QDisasterViewData, var isValid: Boolean) : ViewState
