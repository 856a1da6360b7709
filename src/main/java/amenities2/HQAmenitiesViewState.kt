/*
 * Immutable screen state whose defaults mean no selection, None button shown, not loading and no
 * error.
 */
package amenities2

data class AmenitiesViewState(
    val selectedTypes: List<AmenityType> = emptyList(),
    val hasNextButton: Boolean = false,
    val hasNoneButton: Boolean = true,
    val isLoading: Boolean = false,
    val hasTechnicalError: Boolean = false,
)
