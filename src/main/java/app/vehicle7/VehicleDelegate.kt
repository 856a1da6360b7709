/*
 * Implements VehicleSectionProvider by forwarding the element, section, header and binding calls
 * to another VehicleSectionProvider instance, imported under the VehicleSectionStorage alias. Only
 * the layout call is answered locally.
 */
package app.vehicle7

import app.tree.TreeItem
import app.vehicle.manual.QManualVehicleViewData as ManualVehicleViewData
import app.vehicle.manual.VehicleBuilder
import app.vehicle.manual.VehicleState
import vehicle.components.VehicleSectionProvider
import vehicle.components.VehicleSectionProvider as VehicleSectionStorage
import vehicle.registration.VehicleOptionType
import io.reactivex.rxjava3.core.Completable

class VehicleDelegate(private val local: VehicleSectionStorage) : VehicleSectionProvider {

    override fun getComponentElements(vehicleComponent: VehicleOptionType): List<TreeItem<*>> =
        local.getComponentElements(vehicleComponent)

    override fun getElementSection(element: TreeItem<*>): VehicleState =
        local.getElementSection(element)

    /**
     * This returns nothing, so any effect of binding the manual vehicle data lies in the wrapped
     * provider.
     */
    override fun bindData(data: ManualVehicleViewData) {
        local.bindData(data)
    }

    override fun getHeaderSection(): VehicleBuilder = local.getHeaderSection()

    // Nothing to do here; completes immediately
    override fun getLayoutSection(): Completable = Completable.complete()

}
