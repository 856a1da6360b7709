/*
 * Wraps one QTeltaVioViewData so the state travels as a single value.
 */
package teltavio

data class QTeltaVioViewState(
    val viewData: QTeltaVioViewData
)
