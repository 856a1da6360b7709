/*
 * Gathers every plate pattern into one ordered list: the fourteen alternate-style old patterns
 * here come first, followed by all of PlateRuleSets' patterns. Each pattern is a list of
 * single-character classes, one per position, where "[- ]" stands for a hyphen or space.
 */
package plate

import licenseplate.AlternateLicensePlateStyle
import app.licenseplate.PlateMatcher

object AllPlateRuleSets {
    /**
     * The getter builds fresh lists on every read, and these entries always come before
     * PlateRuleSets.rules in the result.
     */
    val rules: List<PlateMatcher.Match>
        get() = oldRules() + PlateRuleSets.rules

    /**
     * Shapes are letter groups of one or two around one or two digits, each listed run together
     * and then with separators. For example, "AB-12-C" fits the eighth entry: letter, letter,
     * separator, digit, digit, separator, letter.
     */
    private fun oldRules() = listOf(
        PlateMatcher.Match(regexList = listOf("[A-Za-z]", "[0-9]", "[A-Za-z]"), style = AlternateLicensePlateStyle.Old),
        PlateMatcher.Match(regexList = listOf("[A-Za-z]", "[- ]", "[0-9]", "[- ]", "[A-Za-z]"), style = AlternateLicensePlateStyle.Old),
        PlateMatcher.Match(regexList = listOf("[A-Za-z]", "[A-Za-z]", "[0-9]", "[A-Za-z]"), style = AlternateLicensePlateStyle.Old),
        PlateMatcher.Match(regexList = listOf("[A-Za-z]", "[A-Za-z]", "[- ]", "[0-9]", "[- ]", "[A-Za-z]"), style = AlternateLicensePlateStyle.Old),
        PlateMatcher.Match(regexList = listOf("[A-Za-z]", "[0-9]", "[0-9]", "[A-Za-z]"), style = AlternateLicensePlateStyle.Old),
        PlateMatcher.Match(regexList = listOf("[A-Za-z]", "[- ]", "[0-9]", "[0-9]", "[- ]", "[A-Za-z]"), style = AlternateLicensePlateStyle.Old),
        PlateMatcher.Match(regexList = listOf("[A-Za-z]", "[A-Za-z]", "[0-9]", "[0-9]", "[A-Za-z]"), style = AlternateLicensePlateStyle.Old),
        PlateMatcher.Match(regexList = listOf("[A-Za-z]", "[A-Za-z]", "[- ]", "[0-9]", "[0-9]", "[- ]", "[A-Za-z]"), style = AlternateLicensePlateStyle.Old),
        PlateMatcher.Match(regexList = listOf("[A-Za-z]", "[0-9]", "[A-Za-z]", "[A-Za-z]"), style = AlternateLicensePlateStyle.Old),
        PlateMatcher.Match(regexList = listOf("[A-Za-z]", "[- ]", "[0-9]", "[- ]", "[A-Za-z]", "[A-Za-z]"), style = AlternateLicensePlateStyle.Old),
        PlateMatcher.Match(regexList = listOf("[A-Za-z]", "[0-9]", "[0-9]", "[A-Za-z]", "[A-Za-z]"), style = AlternateLicensePlateStyle.Old),
        PlateMatcher.Match(regexList = listOf("[A-Za-z]", "[- ]", "[0-9]", "[0-9]", "[- ]", "[A-Za-z]", "[A-Za-z]"), style = AlternateLicensePlateStyle.Old),
        PlateMatcher.Match(regexList = listOf("[A-Za-z]", "[A-Za-z]", "[0-9]", "[0-9]", "[A-Za-z]", "[A-Za-z]"), style = AlternateLicensePlateStyle.Old),
        PlateMatcher.Match(regexList = listOf("[A-Za-z]", "[A-Za-z]", "[- ]", "[0-9]", "[0-9]", "[- ]", "[A-Za-z]", "[A-Za-z]"), style = AlternateLicensePlateStyle.Old)
    )
}
