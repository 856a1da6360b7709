package app.needhelp

/**
 * Equality follows the wrapped view data, because both are data classes.
 */
internal data class PSNeedHelpViewState(val viewData: PSNeedHelpViewData)
