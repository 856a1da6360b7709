/*
 * Contract between the housing report screen and its logic: view data plus the user actions.
 */
package app.injury.housing

interface HousingReportViewModel {
    val viewData: EReportHousingViewData

    fun onBackRequested()
    fun onLinkClicked(link: String)
    fun onCloseRequested()
}
