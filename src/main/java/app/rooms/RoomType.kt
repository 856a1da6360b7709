/*
 * Closed set of the five room kinds a room can have.
 */
package app.rooms

enum class RoomType {

    Basic,
    Office,
    Relaxation,
    Mezzanine,
    Furnished
}
