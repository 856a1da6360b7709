/*
 * Lists the assistance modes; Default is what AssistanceContext uses.
 */
package app.assistance11

enum class AssistanceMode {
    Default,
    Offline
}
