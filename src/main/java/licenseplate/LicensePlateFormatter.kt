/*
 * Shared contract for the plate style enums: check the input text and return the match flag along
 * with the formatted plate.
 */
package licenseplate

interface LicensePlateFormatter {
    fun check(letters: String): LicensePlateStyleResult
}
