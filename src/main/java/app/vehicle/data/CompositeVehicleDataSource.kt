/*
 * Serves vehicle data by routing each call to one of two sources. The search state, tree items,
 * item views, view updates, searching method and plate checks all go to the local search contract.
 * Lookup of vehicles by plate goes to the remote vehicle lookup.
 */
package app.vehicle.data

import app.tree.TreeItem
import app.vehicle11.VehicleLookup
import io.reactivex.rxjava3.core.Single
import licenseplate.view.QLicensePlateViewData as LicensePlateViewData
import licenseplate.view.VehicleState
import search.contract.SearchContract
import vehicle.VehicleIdentity
import vehicle.registration.Vehicle
import vehicle.registration.VehicleFilterBuilder
import vehicle.registration.VehicleOptionType

internal class CompositeVehicleDataSource(
        private val local: SearchContract,
        private val remote: VehicleLookup
) : VehicleDataSource {

    override fun getState(): VehicleFilterBuilder {
        return local.searchState
    }

    override fun getVehicleItems(vehicleComponent: VehicleOptionType): List<TreeItem<*>> {
        return local.buildElements(vehicleComponent)
    }

    override fun createItemView(element: TreeItem<*>): VehicleState {
        return local.mapElement(element)
    }

    override fun updateView(viewData: LicensePlateViewData) {
        local.showViewData(viewData)
    }

    /**
     * The only call that reaches the remote lookup.
     */
    override fun fetchVehicles(licensePlate: String): Single<List<Vehicle>> {
        return remote.findVehiclesByPlate(licensePlate)
    }

    override fun setSearchingMethod(searchingMethod: VehicleIdentity?) {
        local.setSearchingMethod(searchingMethod)
    }

    override fun hasVehicle(licensePlate: String?): Boolean {
        // A null plate answers false without asking the local source.
        return licensePlate?.let { local.hasLicensePlate(it) } ?: false
    }
}
