/*
 * Chooses a rule set by vehicle type once, at construction, and wraps a PlateMatcher around it.
 * validate treats null or empty input as Invalid, and the other two methods narrow the result.
 */
package app.licenseplate

import plate.AllPlateRuleSets
import plate.PlateRuleSets

open class PlateValidator(vehicleType: VehicleType) {

    private val matcher: PlateMatcher

    init {
        val allRegexLists = when (vehicleType) {
            VehicleType.Car -> PlateRuleSets.rules
            VehicleType.Moto -> AllPlateRuleSets.rules
        }
        matcher = PlateMatcher(allRegexLists)
    }

    fun validate(letters: String?): PlateResult {
        return when {
            letters.isNullOrEmpty() -> PlateResult.Invalid
            else -> matcher.match(letters)
        }
    }

    /**
     * Returns Invalid for both InProgress and Invalid, and returns null only when the plate is
     * Valid.
     */
    fun validateInvalid(letters: String?): ValidationResult? {
        return validate(letters).takeIf { it !is PlateResult.Valid }?.let {
            ValidationResult.Invalid
        }
    }

    /**
     * Null, empty or whitespace-only input yields null, whereas validate reports empty input as
     * Invalid.
     */
    fun validateOrNull(letters: String?): ValidationResult? {
        return letters
            ?.takeIf { it.isNotBlank() }
            ?.let { validateInvalid(it) }
    }

    enum class VehicleType {
        Car, Moto
    }

    enum class ValidationResult {
        Invalid
    }
}
