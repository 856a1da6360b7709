package app.mitato

/**
 * Holds the navigation bar title and whether a back button is shown.
 */
data class CCMitaToDateNavigationContext(
    val navBarTitle: Int,
    val showBackButton: Boolean,
)
