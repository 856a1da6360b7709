/*
 * Contract for building tree items from a vehicle option type, mapping an item to a VehicleState,
 * and binding manual vehicle view data.
 */
package app.quote.form

import app.tree.TreeItem
import app.vehicle.manual.QManualVehicleViewData as ManualVehicleViewData
import app.vehicle.manual.VehicleState
import vehicle.registration.VehicleOptionType

interface QuoteFormController {
    fun createElements(vehicleComponent: VehicleOptionType): List<TreeItem<*>>

    fun resolveRenderer(element: TreeItem<*>): VehicleState

    fun bindData(data: ManualVehicleViewData)
}
