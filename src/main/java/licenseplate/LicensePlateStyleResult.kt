/*
 * Pairs the flag for whether the input fully matched a style with the resulting plate text, which
 * stays unformatted when there is no match.
 */
package licenseplate

data class LicensePlateStyleResult(val isComplete: Boolean, val licensePlate: String)
