/*
 * Checks an IBAN's shape with a regex, then runs the mod-97 check, using IbanLetterMap to turn
 * letters into digits.
 */
package iban

object IbanValidator {
    fun isValidIban(iban: String): Boolean {
        // The whole string must be two uppercase letters followed by 13 to 32 more characters, so
        // 15 to 34 in total, and lowercase input fails.
        if (
            !iban.matches("([A-Z]){2}([A-Z,0-9]{13,32})".toRegex())
        ) {
            return false
        }

        val countryCode = iban.substring(0, 4)
        var ibanWithoutCountryCode: String =
            iban.substring(4)
        // The first four characters move to the end before the letters are converted.
        ibanWithoutCountryCode += countryCode

        val ibanWithAllNumbers = ibanWithoutCountryCode
            .map { IbanLetterMap.charToDigitMap[it] ?: it.toString() }
            .joinToString("")

        return try {
            // Mod-97 computed digit by digit so the number never overflows an Int
            var r = 0
            for (i in ibanWithAllNumbers.indices) {
                // Appends the next digit to the remainder: r 96 and digit 5 give 965, and 965 % 97
                // is 92.
                val s = "" + r + ibanWithAllNumbers[i]
                val n = s.toInt()
                r = n % 97
            }
            r == 1
        } catch (e: NumberFormatException) {
            // A character that is neither a digit nor a mapped letter makes toInt throw, so the
            // IBAN is reported invalid.
            false
        }
    }
}
