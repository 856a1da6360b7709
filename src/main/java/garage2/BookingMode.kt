/*
 * The two ways a garage can be booked, chosen by BookingModeResolver.
 */
package garage2

enum class BookingMode {
    Online,
    ByPhone
}
