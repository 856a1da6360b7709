package app.bonus

import app.picker3.PickerItem
import app.text2.roundTo

data class QRalviZoPickerCrmValue(
    val value: Float,
    private val type: BonusMalusType,
    private val label: String,
    private val testId: String
) : PickerItem {

    // Computed once at construction; not part of equals/hashCode/toString.
    val roundedValue: Double = roundTo(
        value = value.toDouble(),
        decimalPlaces = 2
    )

    override fun getLabel(): String {
        return label
    }

    /**
     * Returns testId rather than value, so the picker tells items apart by test id.
     */
    override fun getValue(): String {
        return testId
    }
}
