package app.locale.compat

import app.noclaim.model.CarDeclarationMapper

/**
 * What the no-claim screen shows: the bonus and claim details, or the information page.
 */
sealed interface ContentState {
    data class Ready(val viewData: CarDeclarationMapper.ViewData) : ContentState
    data object Information : ContentState
}
