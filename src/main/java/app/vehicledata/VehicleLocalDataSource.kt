package app.vehicledata

import app.garnemex.vehicle.MQBrand as Brand
import app.garnemex.vehicle.MQEngineDisplacement as EngineDisplacement
import app.garnemex.vehicle.MQModel as Model
import app.garnemex.vehicle.MQPower as Power
import app.garnemex.vehicle.VehicleInfo
import app.garnemex.vehicle.Year
import app.quote.car.Month2 as Month
import app.quote.vehicle.QuoteBuilder
import app.storage.vehicle.VehicleStore
import app.tree.TreeItem
import app.vehicle.manual.QManualVehicleViewData as ManualVehicleViewData
import app.vehicle.manual.VehicleBuilder
import app.vehicle.manual.VehicleState
import app.vehicle6.VehicleDescriptor
import io.reactivex.rxjava3.core.Completable
import vehicle.components.VehicleSectionProvider
import vehicle.registration.VehicleOptionType

/**
 * The moto manual vehicle's local side: the builder that the searched vehicles and the user's
 * picks go into, and the step's storage, which takes the vehicle once it is complete.
 */
class VehicleLocalDataSource(
    private val vehicleBuilder: QuoteBuilder,
    private val storage: VehicleStore
) : VehicleSectionProvider {

    fun quoteBuilder(): QuoteBuilder = vehicleBuilder

    override fun getComponentElements(vehicleComponent: VehicleOptionType): List<TreeItem<*>> =
        when (vehicleComponent) {
            is VehicleDescriptor.Brand -> vehicleBuilder.brands
            is VehicleDescriptor.Model -> vehicleBuilder.models
            is VehicleDescriptor.EngineDisplacement -> vehicleBuilder.engineDisplacements
            is VehicleDescriptor.Power -> vehicleBuilder.powers
            is VehicleDescriptor.Year -> vehicleBuilder.years
            is VehicleDescriptor.Month -> vehicleBuilder.months
            else -> error("vehicle component is not a part of type VehicleDescriptor !")
        }

    override fun getElementSection(element: TreeItem<*>): VehicleState {
        when (element) {
            is Brand -> vehicleBuilder.setBrand(element)
            is Model -> vehicleBuilder.setModel(element)
            is EngineDisplacement -> vehicleBuilder.setEngineDisplacement(element)
            is Power -> vehicleBuilder.setPower(element)
            is Year -> vehicleBuilder.setYear(element)
            is Month -> vehicleBuilder.setMonth(element)
        }
        return vehicleBuilder.build()
    }

    /** Stores the vehicle only once it is complete, clears it otherwise. */
    override fun bindData(data: ManualVehicleViewData) {
        storage.vehicle = (data.vehicleState as? VehicleState.Complete)?.vehicle as? VehicleInfo
    }

    /** The vehicles come with the engine search (SearchRepositoryImpl): nothing to load here. */
    override fun getLayoutSection(): Completable = Completable.complete()

    override fun getHeaderSection(): VehicleBuilder = vehicleBuilder
}
