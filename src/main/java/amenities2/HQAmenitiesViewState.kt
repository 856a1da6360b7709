package amenities2

/**
 * Defaults describe the first screen: nothing selected, only the none button shown.
 */
data class HQAmenitiesViewState(
    val selectedTypes: List<AmenityKey> = emptyList(),
    val hasNextButton: Boolean = false,
    val hasNoneButton: Boolean = true,
    val isLoading: Boolean = false,
    val hasTechnicalError: Boolean = false,
)
