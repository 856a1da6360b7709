/*
 * Lays characters into a mask, where each # takes the next non-whitespace input character and
 * other mask characters are copied between them.
 */
package app.text2

@Suppress("SameParameterValue")
internal fun String.applyPhoneMask(mask: String): String {
    // Without a # the copy loop below could never stop.
    check(mask.contains('#')) { "Mask input must contain # characters" }
    
    // A trailing space is added to the trimmed mask, and the modulo cycles through it, so mask "##
    // ##" on "06123456" gives "06 12 34 56".
    val phoneAndMask = mask.trim() + " " to filterNot(Char::isWhitespace)
    
    return phoneAndMask.second.fold("") { acc, next ->
        var masked = acc
        // copy literal mask characters until the next '#' placeholder
        while (true) {
            val maskChar = phoneAndMask.first[masked.length % phoneAndMask.first.length]
            if (maskChar == '#') break
            masked += maskChar
        }
        val string = masked + next
        string
    }
}
