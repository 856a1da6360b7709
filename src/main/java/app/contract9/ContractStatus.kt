/*
 * Lists the ten states a contract can be in, grouped by blank lines.
 */
package app.contract9

enum class ContractStatus {
    WaitingDocument,

    PendingValidation,
    TemporaryValidated,
    PendingCancellation,

    Cancelled,
    Fraudulent,
    NoEffect,
    Suspended,
    Terminated,
    Litigation
}
