/*
 * Carries a room count plus an optional large room count that may be null.
 */
package app.sellevo

data class SelleVoViewData(
    val numberOfRooms: Int,
    val largeNumberOfRooms: Int?,
)
