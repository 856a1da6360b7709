/*
 * Holds the list of housing damage entries shown on the report screen.
 */
package app.injury.housing

data class EReportHousingViewData(
    val items: List<EReportHousingItem>,
)
