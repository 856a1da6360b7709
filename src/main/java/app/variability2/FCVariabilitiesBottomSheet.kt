/*
 * Holds the one variability whose selection is shown in a bottom sheet.
 */
package app.variability2

data class FCVariabilitiesBottomSheet(
    val selectionViewData: FCVariabilityViewData
)
