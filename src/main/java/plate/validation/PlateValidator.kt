/*
 * Chooses a rule set by vehicle type, wraps each rule in a fresh Match, and returns Empty for null
 * or empty input before matching.
 */
package plate.validation

import plate.AllPlateRuleSets
import plate.PlateRuleSets

open class PlateValidator(vehicleType: VehicleType) {
	private val matcher = PlateMatcher(
		when (vehicleType) {
			VehicleType.Car -> PlateRuleSets.rules
			VehicleType.Moto -> AllPlateRuleSets.rules
		}.map { PlateMatcher.Match(it.regexList, style = it.style) }
	)

	fun validate(letters: String?) = when {
		letters.isNullOrEmpty() -> MatchResult2.Empty
		else -> matcher.match(letters)
	}

	enum class VehicleType {
		Car,
		Moto;
	}
}
