/*
 * Wraps help screen view data into a single state value.
 */
package app.needhelp

data class PSNeedHelpViewState(val viewData: PSNeedHelpViewData)
