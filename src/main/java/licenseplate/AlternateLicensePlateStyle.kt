/*
 * Checks and formats license plate text for a second set of plate layouts. Each style picks an
 * anchored regex, reports whether the whole input matches, and rewrites the three captured groups
 * with new separators.
 */
package licenseplate

enum class AlternateLicensePlateStyle : LicensePlateFormatter {
    Old,
    New;

    override fun check(letters: String): LicensePlateStyleResult {
        return when (this) {
            // Old accepts 1–2 letters, then 1–2 digits, then 1–2 letters, and joins the groups
            // with spaces, so "A1b" becomes "A 1 b".
            Old -> {
                val pattern = AlternateLicensePlatePatterns.lettersDigitsLettersShortPattern
                LicensePlateStyleResult(
                    letters.matches(pattern.toRegex()),
                    letters.replace(pattern.toRegex(), "$1 $2 $3")
                )
            }
            // For example, "AB 123-CD" matches and becomes "AB-123-CD". Input that does not match
            // comes back unchanged, with isComplete set to false.
            New -> {
                val pattern = AlternateLicensePlatePatterns.lettersDigitsLettersPattern
                LicensePlateStyleResult(
                    letters.matches(pattern.toRegex()),
                    letters.replace(pattern.toRegex(), "$1-$2-$3")
                )
            }
        }
    }

    private object AlternateLicensePlatePatterns {
        internal val lettersDigitsLettersPattern: String
            get() {
                val legalSeparator = "[- ]{0,1}"
                return String.format(
                    "^%s$",
                    "([A-Za-z]{1,2})$legalSeparator([0-9]{3})$legalSeparator([A-Za-z]{2})"
                )

            }

        internal val lettersDigitsLettersShortPattern: String
            get() {
                val legalSeparator = "[- ]{0,1}"
                return String.format(
                    "^%s$",
                    "([A-Za-z]{1,2})$legalSeparator([0-9]{1,2})$legalSeparator([A-Za-z]{1,2})"
                )

            }
    }
}
