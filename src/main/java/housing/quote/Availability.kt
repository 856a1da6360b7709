/*
 * Sealed availability state; Unavailable is a data-free singleton case.
 */
package housing.quote

internal sealed class Availability {
    object Unavailable : Availability()
}
