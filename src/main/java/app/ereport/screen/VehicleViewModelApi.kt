/*
 * What the fragment relies on: view data plus one method per user action.
 */
package app.ereport.screen

interface VehicleViewModelApi {
    val viewData: EReportVehicleViewData
    fun onBack()
    fun onTextChanged(text:String)
    fun onBackPressed()
    fun openConstatPdf()
    fun openPlayStore()
}
