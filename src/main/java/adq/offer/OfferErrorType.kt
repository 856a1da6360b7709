package adq.offer

/**
 * Each value picks one error dialog through BrasaTorViewState.dialog.
 */
enum class OfferErrorType {
    PriceOfferError,
    ContractStateError,
    PreventQuitObvaNix,
    PreventQuitTalsaBex,
}
