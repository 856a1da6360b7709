/*
 * Disaster view data with one case, GaldeTra, holding a description.
 */
package viewdata

sealed interface DisasterViewData {
    data class GaldeTra(val description: String) : DisasterViewData
}
