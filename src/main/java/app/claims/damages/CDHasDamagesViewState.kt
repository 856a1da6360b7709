package app.claims.damages

/**
 * Transient state of the screen
 */
data class CDHasDamagesViewState(
    val isLoading: Boolean,
)
