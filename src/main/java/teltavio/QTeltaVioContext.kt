package teltavio

/**
 * Same fields as QTeltaVioViewData, without checked, confirmEnabled, loading and error.
 */
data class QTeltaVioContext(
    val title: Int,
    val description: Int,
    val statements: List<QTeltaVioStatementViewData>
)
