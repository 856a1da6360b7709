/*
 * Holds the title and description string resource ids for one checklist row.
 */
package app.inspection.checklist

data class CCInspectionCheckItemViewData(
    val title: Int,
    val description: Int
)
