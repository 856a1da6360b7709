package ui.children

/**
 * Per-child marker with exactly two states and no unknown state.
 */
enum class CompletionState {
    Complete, // All mandatory data exists
    Incomplete // at least one of the mandatory details is missing
}
