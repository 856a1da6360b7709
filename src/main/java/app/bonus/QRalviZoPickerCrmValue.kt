package app.bonus

import app.picker3.PickerItem
import app.text2.roundTo

data class QRalviZoPickerCrmValue(
    val value: Float,
    private val type: BonusMalusType,
    override val label: String,
    override val testId: String
) : PickerItem {

    // Computed once at construction; not part of equals/hashCode/toString.
    val roundedValue: Double = roundTo(
        value = value.toDouble(),
        decimalPlaces = 2
    )
}
