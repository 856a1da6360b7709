package app.mitato

/**
 * Holds the navigation bar title and whether the bar, with its back button, is shown.
 */
data class CCMitaToDateNavigationContext(
    val titleResId: Int,
    val shouldShowNavigationBar: Boolean,
)
