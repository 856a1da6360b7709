/*
 * Booking providers for a garage appointment; there is a single value.
 */
package garage2

enum class Provider {
    Prefikar
}
