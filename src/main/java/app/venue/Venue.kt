/*
 * Lists the two venue kinds, Campus and WithAHost.
 */
package app.venue

enum class Venue {
    Campus,

    WithAHost,
}
