/*
 * Maps each uppercase letter to the two-digit string used in the IBAN check, counting up from A as
 * 10 to Z as 35.
 */
package iban

object IbanLetterMap {
    val charToDigitMap: Map<Char, String> = mapOf(
        'A' to "10", 'B' to "11", 'C' to "12", 'D' to "13", 'E' to "14",
        'F' to "15", 'G' to "16", 'H' to "17", 'I' to "18", 'J' to "19",
        'K' to "20", 'L' to "21", 'M' to "22", 'N' to "23", 'O' to "24",
        'P' to "25", 'Q' to "26", 'R' to "27", 'S' to "28", 'T' to "29",
        'U' to "30", 'V' to "31", 'W' to "32", 'X' to "33", 'Y' to "34",
        'Z' to "35",
    )
}
