package assistance5

/**
 * Entry names are identifiers, so renaming one changes its name() string. phoneNumber is the
 * assister's line that the assistance dispatcher dials (Unknown has none).
 */
enum class AssistanceProvider(val phoneNumber: String) {
    Axa("+33199000001"),
    FentaRen("+33199000003"),
    MondialAssistance("+33199000004"),
    Unknown("")
}
