package plate.validation

import plate.rules.CarPlateRules
import plate.rules.MotoPlateRules

open class PlateValidator(vehicleType: VehicleType) {
	private val matcher = PlateMatcher(
		when (vehicleType) {
			VehicleType.Car -> CarPlateRules.rules()
			VehicleType.Moto -> MotoPlateRules.rules()
		}
	)

	/**
	 * Null or empty input returns Empty without running the matcher.
	 */
	fun validate(letters: String?) = when {
		letters.isNullOrEmpty() -> MatchResult2.Empty
		else -> matcher.match(letters)
	}

	enum class VehicleType {
		Car,
		Moto;
	}
}
