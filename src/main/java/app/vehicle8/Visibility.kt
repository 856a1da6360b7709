/*
 * Three visibility states, with Unknown covering values that are neither public nor private.
 */
package app.vehicle8

/**
 * Visibility status.
 */
enum class Visibility {
    Public,
    Private,
    Unknown,
}
