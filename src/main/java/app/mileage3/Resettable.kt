/*
 * Declares a single reset operation with no arguments and no result.
 */
package app.mileage3

interface Resettable {
    fun reset()
}
