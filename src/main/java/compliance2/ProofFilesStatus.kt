/*
 * Enumerates the proof-file stages a contract's compliance status can report.
 */
package compliance2

enum class ProofFilesStatus {
    MissingProofs,
    PendingValidation,
    AwaitingFinalDocuments,
    Done,
}
