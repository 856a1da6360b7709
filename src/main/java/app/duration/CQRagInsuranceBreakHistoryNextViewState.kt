package app.duration

/**
 * Built without arguments, this state has enabled set to false.
 */
data class CQRagInsuranceBreakHistoryNextViewState (
    val enabled: Boolean = false
)
