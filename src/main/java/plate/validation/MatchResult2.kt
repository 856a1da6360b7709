/*
 * Outcome of plate matching; only Valid carries a matched plate, uppercased by PlateMatcher.
 */
package plate.validation

sealed class MatchResult2(val plate: String) {
	object Invalid : MatchResult2("")
	object Empty : MatchResult2("")
	data class Valid(private val mLicensePlate: String) : MatchResult2(mLicensePlate)
}
