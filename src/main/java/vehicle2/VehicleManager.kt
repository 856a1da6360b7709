/*
 * Backs a vehicle search with one shared VehicleSelectionBuilder. buildElements lists the options
 * for a requested component, mapElement writes a picked option into the builder and returns the
 * rebuilt state, and showViewData copies a complete or partial vehicle into VehicleStore. It also
 * records the secondary searching method and checks a plate against the vehicles in stored
 * contracts' moto declarations.
 */
package vehicle2

import app.database.AppDatabase
import app.helpers.licensePlatesMatch
import app.garnemex.vehicle.MQEngineDisplacement as EngineDisplacement
import app.garnemex.vehicle.MQModel as Model
import app.quote.car.Month2
import app.garnemex.vehicle.MQPower as Power
import app.garnemex.vehicle.VehicleInfo
import app.garnemex.vehicle.Year
import app.storage.vehicle.VehicleStore
import app.tree.TreeItem
import app.vehicle.form.VehicleComponent
import app.vehicle2.VehicleSelectionBuilder
import licenseplate.view.QLicensePlateViewData as LicensePlateViewData
import licenseplate.view.VehicleState
import search.contract.SearchContract
import vehicle.VehicleIdentity
import vehicle.registration.VehicleOptionType
import vehiclesearch.VehicleSearchingMethodStorageContract

class VehicleManager(
    private val vehicleBuilder: VehicleSelectionBuilder,
    private val vehicleStorage: VehicleStore,
    private val searchingMethodStorage: VehicleSearchingMethodStorageContract,
    private val appDatabase: AppDatabase
) : SearchContract {

    /**
     * Returns the same builder instance every time, so selections accumulate across mapElement
     * calls.
     */
    override val searchState: VehicleSelectionBuilder
        get() = vehicleBuilder

    override fun buildElements(vehicleComponent: VehicleOptionType): List<TreeItem<*>> {
        // Any component outside these five throws IllegalStateException through error.
        return when (vehicleComponent) {
            is VehicleComponent.Model -> searchState.models
            is VehicleComponent.EngineDisplacement -> searchState.displacements
            is VehicleComponent.Power -> searchState.powers
            is VehicleComponent.Year -> searchState.years
            is VehicleComponent.Month -> searchState.months
            else -> error("vehicle component is not a part of type MQLicensePlateVehicleNeed !")
        }
    }

    override fun mapElement(element: TreeItem<*>): VehicleState {
        val builder = searchState
        // An element of any other type leaves the builder unchanged, but build() still returns the
        // current state.
        when (element) {
            is Model -> builder.setModel(element)
            is EngineDisplacement -> builder.setEngineDisplacement(element)
            is Power -> builder.setPower(element)
            is Year -> builder.setYear(element)
            is Month2 -> builder.setMonth(element)
        }
        return builder.build()
    }

    override fun showViewData(viewData: LicensePlateViewData) {
        // The stored vehicle is cleared first, so it stays null when no VehicleInfo is found. This
        // covers a Partial state with a null vehicle, a vehicle of another type, or any other
        // state.
        vehicleStorage.vehicle = null
        when (val vehicleState = viewData.vehicleState) {
            is VehicleState.Complete -> vehicleStorage.vehicle = vehicleState.vehicle as? VehicleInfo
            is VehicleState.Partial -> vehicleState.vehicle?.let {
                vehicleStorage.vehicle = it as? VehicleInfo
            }
            else -> Unit
        }
    }

    override fun setSearchingMethod(searchingMethod: VehicleIdentity?) {
        searchingMethodStorage.secondaryMethod = searchingMethod
    }

    override fun hasLicensePlate(licensePlate: String): Boolean {
        // Loads every contract from the database on each call.
        val allContracts = appDatabase.getContractDao().getAll()

        // Contracts lacking a moto declaration, a vehicle or a plate are dropped.
        val registeredPlates = allContracts.mapNotNull { contractWithDeclaration ->
            contractWithDeclaration.motoDeclaration?.vehicle?.licensePlate
        }

        // Returns false when no contract has a plate. Otherwise the comparison uses
        // licensePlatesMatch rather than plain string equality.
        return registeredPlates.isNotEmpty() &&
                registeredPlates.any { it.licensePlatesMatch(licensePlate) }
    }
}
