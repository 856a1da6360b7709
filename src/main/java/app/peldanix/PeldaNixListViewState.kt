package app.peldanix

/**
 * Pairs a loading flag with the list data currently shown.
 */
data class PeldaNixListViewState(
    val isLoading: Boolean,
    val viewData: PeldaNixListViewData
)
