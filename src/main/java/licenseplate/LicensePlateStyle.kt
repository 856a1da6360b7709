/*
 * Validates and formats license plate text in two layouts. Each call builds an anchored regex,
 * tests the full string against it, and rebuilds the three captured groups with new separators.
 */
package licenseplate

enum class LicensePlateStyle : LicensePlateFormatter {
    Old,
    New;

    override fun check(letters: String): LicensePlateStyleResult {
        return when (this) {
            // Old accepts 1–4 digits, then 1–3 letters, then 1–2 digits, joined by spaces, so
            // "12-ABC-3" becomes "12 ABC 3".
            Old -> {
                val pattern = LicensePlatePatterns.digitsLettersDigitsPattern
                LicensePlateStyleResult(
                    letters.matches(pattern.toRegex()),
                    letters.replace(pattern.toRegex(), "$1 $2 $3")
                )
            }
            New -> {
                val pattern = LicensePlatePatterns.lettersDigitsLettersPattern
                LicensePlateStyleResult(
                    letters.matches(pattern.toRegex()),
                    letters.replace(pattern.toRegex(), "$1-$2-$3")
                )
            }
        }
    }

    private object LicensePlatePatterns {
        internal val lettersDigitsLettersPattern: String
            get() {
                // The separator between groups is optional and may be either a hyphen or a space,
                // so mixed input such as "AB 123-CD" is normalized.
                val legalSeparator = "[- ]{0,1}"
                return String.format(
                    "^%s$",
                    "([A-Za-z]{1,2})$legalSeparator([0-9]{3})$legalSeparator([A-Za-z]{2})"
                )

            }

        internal val digitsLettersDigitsPattern: String
            get() {
                val legalSeparator = "[- ]{0,1}"
                return String.format(
                    "^%s$",
                    "([0-9]{1,4})$legalSeparator([A-Za-z]{1,3})$legalSeparator([0-9]{1,2})"
                )

            }
    }
}
