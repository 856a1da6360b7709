/*
 * Backs a vehicle search flow with one shared VehicleFilterBuilder. Option lists are read from the
 * builder, each user choice is written into it, and a fresh VehicleState is built from it after
 * every choice. When a view data reaches a complete state, the vehicle details are kept in
 * VehicleHolder, and the secondary search method goes to its own storage. Saved contracts in the
 * database are scanned to tell whether a plate is already in use.
 */
package app.vehicle9

import app.database.AppDatabase
import app.helpers.licensePlatesMatch
import app.quote.car.Month2
import app.quote.car.VehicleDetails
import app.quote.car.Version
import app.quote.car.Year
import app.tree.TreeItem
import app.vehicle.driver.VehicleHolder
import app.vehicle.form2.VehicleComponent
import licenseplate.view.QLicensePlateViewData as LicensePlateViewData
import licenseplate.view.VehicleState
import search.contract.SearchContract
import vehicle.registration.VehicleOptionType
import vehicle.VehicleIdentity
import vehicles.filter.VehicleFilterBuilder
import vehiclesearch.VehicleSearchingMethodStorageContract

class CarFeatureRepository(private val vehicleBuilder: VehicleFilterBuilder,
                           private val vehicleStorage : VehicleHolder,
                           private val searchingMethodStorage: VehicleSearchingMethodStorageContract,
                           private val appDatabase: AppDatabase
) : SearchContract
{
    override val searchState: VehicleFilterBuilder
        get() = vehicleBuilder

    override fun buildElements(vehicleComponent: VehicleOptionType): List<TreeItem<*>>
    {
        return when(vehicleComponent)
        {
            is VehicleComponent.Version -> vehicleBuilder.versions
            is VehicleComponent.Year -> vehicleBuilder.years
            is VehicleComponent.Month -> vehicleBuilder.months
            else -> error("vehicle component is not a part of type CQLicensePlateVehicleNeed !")
        }
    }

    override fun mapElement(element: TreeItem<*>): VehicleState
    {
        // Mutates the builder that searchState also exposes, so later buildElements and build
        // calls see this choice; an unsupported element type throws before build runs.
        return vehicleBuilder.run {
            when(element)
            {
                is Version -> setVersion(element)
                is Year -> setYear(element)
                is Month2 -> setMonth(element)
                else -> error("this Listable element ($element) is not handle by Car feature !")
            }
            build()
        }
    }

    override fun showViewData(viewData: LicensePlateViewData)
    {
        // Cleared first so that a vehicle from an earlier complete state is dropped when the new
        // state is incomplete or its vehicle is not a VehicleDetails.
        vehicleStorage.vehicle = null
        val vehicleState = viewData.vehicleState
        if(vehicleState is VehicleState.Complete)
        {
            vehicleStorage.vehicle = vehicleState.vehicle as? VehicleDetails
        }
    }

    override fun setSearchingMethod(searchingMethod: VehicleIdentity?)
    {
        searchingMethodStorage.secondaryMethod = searchingMethod
    }

    override fun hasLicensePlate(licensePlate: String): Boolean
    {
        // Contracts missing a car declaration, vehicle or plate are skipped, and if none remain
        // the result is false.
        return appDatabase.getContractDao().getAll()
            .mapNotNull { it.carDeclarationWithDrivers?.carDeclaration?.vehicle?.licensePlate }
            .any { it.licensePlatesMatch(licensePlate) }
    }
}
