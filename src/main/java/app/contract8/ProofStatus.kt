/*
 * Lists the states a proof can be in and groups them into pending and rejected sets, each helper
 * building a new list per call.
 */
package app.contract8

enum class ProofStatus {
    MISSING,
    UPLOADING,
    PENDING_VALIDATION,
    VALIDATED_AS_REAL_BY_OCR,
    NOT_REAL_FOR_OCR,
    ERROR,
    TEMPORARY_VALIDATED,
    VALIDATED,
    REJECTED;

    companion object {
        fun getPendingStatuses() = listOf(
            PENDING_VALIDATION,
            VALIDATED_AS_REAL_BY_OCR,
            NOT_REAL_FOR_OCR
        )

        fun getRejectedStatuses() = listOf(REJECTED, ERROR)

        /**
         * Yields REJECTED, ERROR, MISSING in that order.
         */
        fun getRejectedStatusesWithMissing() = getRejectedStatuses() + MISSING
    }
}
