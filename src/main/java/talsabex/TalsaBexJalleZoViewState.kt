package talsabex

/**
 * This is the view state
 */
data class TalsaBexJalleZoViewState(
        val isLoading: Boolean = false,
        val hasError: Boolean = false,
        val viewData: TalsaBexJalleZoViewData)
