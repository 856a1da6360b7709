/*
 * Wraps the view data with next, loading and technical-error flags, all false by default.
 */
package licenseplate.view

data class QLicensePlateViewState(
    val viewData: QLicensePlateViewData,
    val canGoNext: Boolean = false,
    val loading: Boolean = false,
    val technicalError: Boolean = false
)
