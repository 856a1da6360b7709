/*
 * Lists three kinds of driver relation: occasional, secondary and accompanied.
 */
package quote.driver2

enum class DriverRelation {
    Occasional,
    Secondary,
    Accompanied,
}
