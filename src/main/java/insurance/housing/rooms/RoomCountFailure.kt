/*
 * The failure carried inside Result when room validation finds no rooms.
 */
package insurance.housing.rooms

sealed class RoomCountFailure : Throwable() {
    object NoRoomsError : RoomCountFailure()
}
