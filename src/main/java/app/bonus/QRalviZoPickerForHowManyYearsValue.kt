package app.bonus

import app.picker3.PickerItem

/**
 * A null value is a separate case from YearsClaimsState.Unknown, so handle both.
 */
data class QRalviZoPickerForHowManyYearsValue(
    val value: YearsClaimsState?,
    private val label: String,
    private val testId: String
) : PickerItem {

    override fun getLabel(): String {
        return label
    }

    override fun getValue(): String {
        return testId
    }
}
