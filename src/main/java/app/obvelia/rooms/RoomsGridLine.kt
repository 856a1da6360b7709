package app.obvelia.rooms

/**
 * Pairs a category value with a room count; visible only inside this file.
 */
private data class RoomsGridLine(val category: Int,  val rooms: Int)
