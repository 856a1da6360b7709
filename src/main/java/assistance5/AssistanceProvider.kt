package assistance5

/**
 * Entry names are identifiers, so renaming one changes its name() string.
 */
internal enum class AssistanceProvider {
    Axa,
    FentaRen,
    MondialAssistance,
    Unknown
}
