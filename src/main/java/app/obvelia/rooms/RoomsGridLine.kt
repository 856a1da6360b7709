package app.obvelia.rooms

/**
 * Pairs a category value with a room count.
 */
internal data class RoomsGridLine(val category: Int,  val rooms: Int)
