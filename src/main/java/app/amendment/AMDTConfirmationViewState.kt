/*
 * Pairs nav title, loading flag and optional confirmation view data.
 */
package app.amendment

data class AMDTConfirmationViewState(
    val navTitle: Int,
    val isLoading: Boolean,
    val viewData: AMDTConfirmationViewData?
)
