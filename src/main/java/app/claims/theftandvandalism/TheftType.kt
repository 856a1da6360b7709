/*
 * The four incident kinds a theft or vandalism claim can record.
 */
package app.claims.theftandvandalism

enum class TheftType {
    Theft,
    PartTheft,
    Vandalism,
    TheftAttempt,
}
