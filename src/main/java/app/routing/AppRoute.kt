/*
 * Enumerates five top-level app routes; declaration order fixes each ordinal value.
 */
package app.routing

enum class AppRoute {
    Landing,

    Authentication,

    Home,

    BlockedVersion,

    ServicesUnavailable
}
