/*
 * Defines the main plate patterns as ordered lists of single-character classes, one class per
 * position, each tagged with a LicensePlateStyle. The public list puts the four New-style patterns
 * ahead of the fourteen Old-style ones. AllPlateRuleSets appends this whole list after its own
 * alternate patterns.
 */
package plate

import licenseplate.LicensePlateStyle
import app.licenseplate.PlateMatcher

object PlateRuleSets {
    /**
     * Rebuilt on every read, and this concatenation fixes the new-then-old order.
     */
    val rules: List<PlateMatcher.Match>
        get() = newRules() + oldRules()

    /**
     * One or two letters, exactly three digits, then two letters, each shape run together or with
     * a hyphen or space around the digits. For example, "AB 123 CD" fits the second entry, which
     * is nine positions long.
     */
    private fun newRules() = listOf(
        PlateMatcher.Match(regexList = listOf("[A-Za-z]", "[A-Za-z]", "[0-9]", "[0-9]", "[0-9]", "[A-Za-z]", "[A-Za-z]"), style = LicensePlateStyle.New),
        PlateMatcher.Match(regexList = listOf("[A-Za-z]", "[A-Za-z]", "[- ]", "[0-9]", "[0-9]", "[0-9]", "[- ]", "[A-Za-z]", "[A-Za-z]"), style = LicensePlateStyle.New),
        PlateMatcher.Match(regexList = listOf("[A-Za-z]", "[0-9]", "[0-9]", "[0-9]", "[A-Za-z]", "[A-Za-z]"), style = LicensePlateStyle.New),
        PlateMatcher.Match(regexList = listOf("[A-Za-z]", "[- ]", "[0-9]", "[0-9]", "[0-9]", "[- ]", "[A-Za-z]", "[A-Za-z]"), style = LicensePlateStyle.New)
    )

    /**
     * Digit-led patterns: a group of one to four digits, a group of one to three letters, then
     * exactly two digits, each shape listed plain and then with separators. For example,
     * "12-ABC-34" matches the twelfth entry.
     */
    private fun oldRules() = listOf(
        PlateMatcher.Match(regexList = listOf("[0-9]", "[A-Za-z]", "[0-9]", "[0-9]"), style = LicensePlateStyle.Old),
        PlateMatcher.Match(regexList = listOf("[0-9]", "[- ]", "[A-Za-z]", "[- ]", "[0-9]", "[0-9]"), style = LicensePlateStyle.Old),
        PlateMatcher.Match(regexList = listOf("[0-9]", "[0-9]", "[0-9]", "[A-Za-z]", "[0-9]", "[0-9]"), style = LicensePlateStyle.Old),
        PlateMatcher.Match(regexList = listOf("[0-9]", "[0-9]", "[0-9]", "[- ]", "[A-Za-z]", "[- ]", "[0-9]", "[0-9]"), style = LicensePlateStyle.Old),
        PlateMatcher.Match(regexList = listOf("[0-9]", "[A-Za-z]", "[A-Za-z]", "[0-9]", "[0-9]"), style = LicensePlateStyle.Old),
        PlateMatcher.Match(regexList = listOf("[0-9]", "[- ]", "[A-Za-z]", "[A-Za-z]", "[- ]", "[0-9]", "[0-9]"), style = LicensePlateStyle.Old),
        PlateMatcher.Match(regexList = listOf("[0-9]", "[0-9]", "[0-9]", "[A-Za-z]", "[A-Za-z]", "[0-9]", "[0-9]"), style = LicensePlateStyle.Old),
        PlateMatcher.Match(regexList = listOf("[0-9]", "[0-9]", "[0-9]", "[- ]", "[A-Za-z]", "[A-Za-z]", "[- ]", "[0-9]", "[0-9]"), style = LicensePlateStyle.Old),
        PlateMatcher.Match(regexList = listOf("[0-9]", "[0-9]", "[0-9]", "[0-9]", "[A-Za-z]", "[A-Za-z]", "[0-9]", "[0-9]"), style = LicensePlateStyle.Old),
        PlateMatcher.Match(regexList = listOf("[0-9]", "[0-9]", "[0-9]", "[0-9]", "[- ]", "[A-Za-z]", "[A-Za-z]", "[- ]", "[0-9]", "[0-9]"), style = LicensePlateStyle.Old),
        PlateMatcher.Match(regexList = listOf("[0-9]", "[0-9]", "[A-Za-z]", "[A-Za-z]", "[A-Za-z]", "[0-9]", "[0-9]"), style = LicensePlateStyle.Old),
        PlateMatcher.Match(regexList = listOf("[0-9]", "[0-9]", "[- ]", "[A-Za-z]", "[A-Za-z]", "[A-Za-z]", "[- ]", "[0-9]", "[0-9]"), style = LicensePlateStyle.Old),
        PlateMatcher.Match(regexList = listOf("[0-9]", "[0-9]", "[0-9]", "[A-Za-z]", "[A-Za-z]", "[A-Za-z]", "[0-9]", "[0-9]"), style = LicensePlateStyle.Old),
        PlateMatcher.Match(regexList = listOf("[0-9]", "[0-9]", "[0-9]", "[- ]", "[A-Za-z]", "[A-Za-z]", "[A-Za-z]", "[- ]", "[0-9]", "[0-9]"), style = LicensePlateStyle.Old)
    )

}
