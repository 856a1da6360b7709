/*
 * Holds the assistance mode and whether contracts exist; both have defaults.
 */
package app.assistance11

data class AssistanceContext(val mode: AssistanceMode = AssistanceMode.Default, val hasContracts: Boolean = false)
