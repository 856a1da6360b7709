/*
 * Defines an enum with exactly two constants, University and WithAHost.
 */
package app.quote.rentingtype

enum class HostType {
    University,
    WithAHost
}
