package assistance5

/**
 * Entry names are identifiers, so renaming one changes its name() string.
 */
enum class AssistanceProvider {
    Axa,
    FentaRen,
    MondialAssistance,
    Unknown
}
