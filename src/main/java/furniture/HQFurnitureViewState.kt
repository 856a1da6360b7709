/*
 * Wraps furniture view data with loading and error flags, both false by default.
 */
package furniture

data class HQFurnitureViewState(
    val loading: Boolean = false,
    val error: Boolean = false,
    val viewData: HQFurnitureViewData
)
