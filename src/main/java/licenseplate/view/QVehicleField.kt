/*
 * Describes one vehicle form field as a VehicleOption, with a display title, current value, option
 * type, optional brand suggestions and a test id.
 */
package licenseplate.view

import android.text.InputType
import vehicle.registration.VehicleBrand
import vehicle.registration.VehicleOption
import vehicle.registration.VehicleOptionType

data class QVehicleField(
    override val title: String,
    private val placeholder: String,
    override val value: String?,
    override val type: VehicleOptionType,
    private val inputText: Int = InputType.TYPE_CLASS_TEXT or
            InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS,
    val brandSuggestions: List<VehicleBrand>? = null,
    val testId: String
) : VehicleOption {
    /**
     * The key is the placeholder text, so keys are distinct only if placeholders are.
     */
    override val key: String
        get() = placeholder
    /**
     * Returns the input-type bit flags, by default text with suggestions turned off.
     */
    override val sortOrder: Int
        get() = inputText
}
