/*
 * Result of building one driver list: Empty, Unavailable, or Loaded with the drivers, document
 * state, add flag and an optional footer resource.
 */
package app.drivers

sealed class DriversState {
    data object Empty : DriversState()

    data class Loaded(
        val documentState: DocumentState,
        val drivers: List<DriverViewData>,
        val canAdd: Boolean,
        val footer: Int?
    ) : DriversState()

    data object Unavailable : DriversState()
}
