/*
 * Three display strings for the vehicle screen, never null; missing data becomes empty strings.
 */
package app.ereport.screen

data class EReportVehicleViewData(
    val contractRef: String,
    val insurerName: String,
    val userName: String
)
