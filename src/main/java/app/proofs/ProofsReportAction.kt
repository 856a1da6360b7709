/*
 * Lists the two proofs report actions, AskHelp and Help.
 */
package app.proofs

enum class ProofsReportAction {
    AskHelp,
    Help
}
