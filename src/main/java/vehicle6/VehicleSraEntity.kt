/*
 * Plain data holder of two strings, both defaulting to empty.
 */
package vehicle6

data class VehicleSraEntity(
    val sClass: String = "",
    val sGroup: String = ""
)
