/*
 * Declares what a vehicle search needs from its data: the filter state, tree items per option
 * type, the state for one item, view updates, vehicle lookup by plate as an RxJava Single, the
 * searching method and a check for a known plate.
 */
package app.vehicle.data

import app.tree.TreeItem
import io.reactivex.rxjava3.core.Single
import licenseplate.view.QLicensePlateViewData as LicensePlateViewData
import licenseplate.view.VehicleState
import vehicle.VehicleIdentity
import vehicle.registration.Vehicle
import vehicle.registration.VehicleFilterBuilder
import vehicle.registration.VehicleOptionType

interface VehicleDataSource {
    fun getState(): VehicleFilterBuilder
    fun getVehicleItems(vehicleComponent: VehicleOptionType): List<TreeItem<*>>
    fun createItemView(element: TreeItem<*>): VehicleState
    fun updateView(viewData: LicensePlateViewData)
    fun fetchVehicles(licensePlate: String): Single<List<Vehicle>>
    fun setSearchingMethod(searchingMethod: VehicleIdentity?)
    fun hasVehicle(licensePlate: String?): Boolean
}
