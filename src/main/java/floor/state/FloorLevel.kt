/*
 * Three floor levels, with a ground-floor check and a mapping from the listing's Floor values.
 */
package floor.state

import floor.Floor

enum class FloorLevel {
    GroundFloor,
    MiddleFloor,
    TopFloor;

    private val label = name

    val isGroundFloor: Boolean
        get() = when (this) {
            GroundFloor -> true
            MiddleFloor, TopFloor -> false
        }

    companion object {
        /**
         * Null, or any Floor other than the three matched, maps to null.
         */
        fun fromListingFloor(floor: Floor?): FloorLevel? = when (floor) {
            Floor.GroundFloor -> GroundFloor
            Floor.MiddleFloor -> MiddleFloor
            Floor.TopFloor -> TopFloor
            else -> null
        }
    }

}
