package birthplace

import app.picker3.PickerItem

/**
 * Pairs a City constant with the label the picker shows for it.
 */
data class SBirthPlaceCountryPickerValue(val value: City, override val label: String) : PickerItem {

    // Picker identifier taken from the enum constant name
    override val testId: String = value.name

}
