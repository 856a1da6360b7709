/*
 * Declares what the manual vehicle form needs from a section source: tree elements for each option
 * type, a state for each element, data binding, and Rx-based layout and header parts.
 */
package vehicle.components

import io.reactivex.rxjava3.core.Completable
import app.tree.TreeItem
import app.vehicle.manual.QManualVehicleViewData as ManualVehicleViewData
import app.vehicle.manual.VehicleBuilder
import app.vehicle.manual.VehicleState
import vehicle.registration.VehicleOptionType

interface VehicleSectionProvider {

    fun getComponentElements(vehicleComponent: VehicleOptionType): List<TreeItem<out Any?>>

    fun getElementSection(element: TreeItem<out Any?>): VehicleState

    fun bindData(data: ManualVehicleViewData)

    fun getLayoutSection(): Completable

    fun getHeaderSection(): VehicleBuilder
}
