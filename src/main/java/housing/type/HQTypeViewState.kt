/*
 * Holds the view state for choosing a housing type. The loading and error flags default to false.
 */
package housing.type

data class HousingTypeViewState(
    val loading: Boolean = false,
    val error: Boolean = false,
    val types: List<HousingType>
)
