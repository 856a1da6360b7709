/*
 * Holds optional text with an optional PlateValidator validation result as its error, both null by
 * default.
 */
package app.domain

import app.licenseplate.PlateValidator

class TextHintState(value: String? = null, error: PlateValidator.ValidationResult? = null) : ValueErrorHolder<String?, PlateValidator.ValidationResult?>(value, error) {
    override val value: String? = value
    override val error: PlateValidator.ValidationResult? = error
}
