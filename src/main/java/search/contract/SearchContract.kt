/*
 * Declares what a license-plate vehicle search implementation must provide. It maps tree items to
 * VehicleState and builds tree items for an option type. It also checks a plate, pushes view data,
 * records the searching method and exposes the filter builder.
 */
package search.contract

import vehicle.VehicleIdentity
import licenseplate.view.QLicensePlateViewData as LicensePlateViewData
import licenseplate.view.VehicleState
import vehicle.registration.VehicleFilterBuilder
import vehicle.registration.VehicleOptionType
import app.tree.TreeItem

internal interface SearchContract {
    fun mapElement(element: TreeItem<*>): VehicleState
    fun buildElements(vehicleComponent: VehicleOptionType): List<TreeItem<*>>
    fun hasLicensePlate(licensePlate: String): Boolean
    fun showViewData(viewData: LicensePlateViewData)
    fun setSearchingMethod(searchingMethod: VehicleIdentity?)
    val searchState: VehicleFilterBuilder
}
