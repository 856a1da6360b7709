/*
 * Backs a manual vehicle picker with a QuoteBuilder. createElements returns the builder's list for
 * the requested level. resolveRenderer records a picked item on the builder and returns the
 * rebuilt state. bindData copies the finished vehicle into VehicleHolder. Choices therefore
 * accumulate in the shared builder across calls, and each rebuild reflects every earlier pick.
 */
package vehicle4

import app.quote.car.Brand
import app.quote.car.Model
import app.quote.car.Month2 as Month
import app.quote.car.Version
import app.quote.car.VehicleDetails
import app.quote.car.Year
import app.vehicle.driver.VehicleHolder
import app.vehicle.manual.QManualVehicleViewData as ManualVehicleViewData
import app.vehicle.manual.VehicleState
import vehicle.registration.VehicleOptionType
import app.vehicle10.VehicleSelection
import app.tree.TreeItem
import app.vehicle.quote.QuoteBuilder

class VehicleHandler(override val vehicleBuilder: QuoteBuilder,
                     private val storage: VehicleHolder) : VehicleBuilderProvider {
    /**
     * Only the five VehicleSelection kinds are handled; any other option type throws
     * IllegalStateException through error.
     */
    override fun createElements(vehicleComponent: VehicleOptionType): List<TreeItem<*>> {
        return when (vehicleComponent) {
            is VehicleSelection.Brand -> vehicleBuilder.brands
            is VehicleSelection.Model -> vehicleBuilder.models
            is VehicleSelection.Version -> vehicleBuilder.versions
            is VehicleSelection.Year -> vehicleBuilder.years
            is VehicleSelection.Month -> vehicleBuilder.months
            else -> error("vehicle component is not a part of type MQManualVehicleNeed !")
        }
    }

    /**
     * An element of none of the five types changes nothing, but a freshly built state is still
     * returned.
     */
    override fun resolveRenderer(element: TreeItem<*>): VehicleState {
        with(vehicleBuilder) {
            when (element) {
                is Brand -> setBrand(element)
                is Model -> setModel(element)
                is Version -> setVersion(element)
                is Year -> setYear(element)
                is Month -> setMonth(element)
            }
            return vehicleBuilder.build()
        }
    }

    override fun bindData(data: ManualVehicleViewData) {
        // Stores the vehicle only once it is complete, clears it otherwise
        (data.vehicleState as? VehicleState.Complete)?.vehicle.let {
            // let runs even when the chain yields null, so a non-complete state writes null; a
            // complete vehicle that is not VehicleDetails also writes null.
            storage.vehicle = it as? VehicleDetails
        }
    }
}
