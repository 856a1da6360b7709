/*
 * Contract for checking a room count, giving a success with Unit or a failure.
 */
package app.roomcount

interface RoomCountValidator {
    fun validateRoomCount(numberOfRooms: Int): Result<Unit>
}
