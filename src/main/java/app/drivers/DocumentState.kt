/*
 * Verification status of a driver list's documents, derived by DriversListMapper.
 */
package app.drivers

enum class DocumentState {
    Missing,
    PendingValidation,
    Validated
}
