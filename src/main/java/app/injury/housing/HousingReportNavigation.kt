/*
 * Callbacks the housing report view model raises, each naming its sender.
 */
package app.injury.housing

interface HousingReportNavigation {
    fun onBack(from: HousingReportViewModel)
    fun onClose(from: HousingReportViewModel)
    fun onOpenLink(link: String, from: HousingReportViewModel)
}
