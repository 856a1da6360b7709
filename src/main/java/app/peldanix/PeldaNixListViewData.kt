package app.peldanix

/**
 * Wraps the list rows and holds no rows when built without arguments.
 */
data class PeldaNixListViewData(
    val quotes: List<PeldaNixListItemViewData> = emptyList()
)
