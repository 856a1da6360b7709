/*
 * Outgoing actions of the view model, each passing the view model as sender.
 */
package app.ereport.screen

interface VehicleNavigation {
    fun openLink(link: String, from: VehicleViewModelApi)
    fun onTextChanged(text: String, from: VehicleViewModelApi)
    fun onBackPressed(from: VehicleViewModelApi)
    fun onBack(from: VehicleViewModelApi)
    fun openStoreLink(link: String, from: VehicleViewModelApi)
}
