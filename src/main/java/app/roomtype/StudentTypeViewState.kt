package app.roomtype

/**
 * View state for the type screen
 */
data class StudentTypeViewState(
    val hasError: Boolean,
    val isLoading: Boolean
)
