/*
 * Three room kinds, whose ordinals follow declaration order.
 */
package app.roomtype

enum class RoomType {
    Apartment,
    Bedroom,
    Other
}
