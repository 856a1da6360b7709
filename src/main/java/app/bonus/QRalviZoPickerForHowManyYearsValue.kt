/*
 * Picker entry that pairs a label and test id with a nullable YearsClaimsState.
 */
package app.bonus

import app.picker3.PickerItem

data class QRalviZoPickerForHowManyYearsValue(
    val value: YearsClaimsState?,
    override val label: String,
    override val testId: String
) : PickerItem {
}
