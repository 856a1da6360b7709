/*
 * Lists the four disaster categories used as keys for disaster counts.
 */
package app.disaster2

enum class DisasterType {
    Corporal,
    MaterialNotResponsible,
    MaterialResponsible,
    Thefts
}
