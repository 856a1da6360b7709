package rooms

/**
 * The number of rooms declared for the home.
 */
data class HouseRooms(val count: Int)
