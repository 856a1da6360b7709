/*
 * Dialog variants the cancellation view state can show; null shows none.
 */
package app.cancellation

enum class SuggestionDialogType {
    EldeTecSuggestion,
    CarSwapSuggestion,
    BriroNoSuggestion,
    EligibilityErrorSolvency,
    EligibilityErrorCompliance,
    SeniorityExclusion,
}
