package app.garnemex.seniority2

import mvi.ViewState

/**
 * This file contains the view state to implement the seniority page
 */


data class MQRenvoNixViewState(
    var viewData : MQRenvoNixViewData,
    var isValid : Boolean
) : ViewState
