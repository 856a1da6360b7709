/*
 * Builds the birth-place screen by wiring two repositories into a CityAddressViewModel and
 * wrapping it in a BirthPlaceFragment with the tracker. The city-search repository sits on the
 * network client's cities API, and the address repository sits on the passed storage. Dependencies
 * come from field injection during construction. The view model is also told whether a license
 * plate is already known, which depends on the insurance type and the plate storage.
 */
package app.licenseplate.flow

import android.content.Context

import app.birthplace.BirthPlaceFragment
import app.network.client.AlohomoraClientHolder
import quote.status.Storage
import birthplace.City
import birthplace.state.BirthPlaceStateFactory
import address.validation.AddressValidator
import address6.Address2
import address6.MutableAddress
import address.form2.CityAddressViewModel
import app.citysearch.CitySearchRepositoryImpl
import app.address3.LocalAddressRepository
import licenseplate2.LicensePlateAccess
import insurance8.InsuranceType
import quote.flow2.FlowController
import analytics.EventHandler
import fr.melrovik.app.App
import citysearch.CitySearchRemoteDataSource
import address10.StorageAddressRepository
import javax.inject.Inject

class LicensePlateFlowFactory() {
    @Inject
    lateinit var context: Context

    @Inject
    lateinit var melrovikApi: AlohomoraClientHolder

    /**
     * Field injection runs in init, so context and melrovikApi are set before create can be called.
     * App.component() must be available when this object is constructed.
     */
    init {
        App.component().inject(this)
    }

    fun create(
        workflow: InsuranceType,
        licencePlateStorage: Storage?,
        storage: Storage,
        navigation: FlowController?,
        tracker: EventHandler
    ): BirthPlaceFragment {
        // Fails with IllegalStateException when storage is not an Address2; the later cast to
        // MutableAddress is a separate check and throws ClassCastException if storage does not
        // also implement it.
        check(storage is Address2) { "Attempt to cast an incompatible storage".toString() }
        val citySearchRemoteDataSource = CitySearchRemoteDataSource(citiesApi = melrovikApi.transport.citiesApi())
        val citySearchRepository = CitySearchRepositoryImpl(remoteDataSource = citySearchRemoteDataSource)
        val storageAddressRepository = StorageAddressRepository(storage as MutableAddress)
        val localAddressRepository = LocalAddressRepository(storageAddressRepository)
        val stateFactory = BirthPlaceStateFactory(City.FR, AddressValidator)
        val hasPlate = hasLicensePlate(workflow, licencePlateStorage)
        val viewModel = CityAddressViewModel(
            context,
            localAddressRepository,
            citySearchRepository,
            navigation,
            stateFactory,
            hasPlate
        )
        return BirthPlaceFragment.FACTORY(viewModel, tracker)
    }

    /**
     * Only car-normal and car-leasing flows can report a plate; a null, blank or
     * non-LicensePlateAccess storage yields false, as does any other insurance type.
     */
    private fun hasLicensePlate(workflow: InsuranceType, licencePlateStorage: Storage?): Boolean {
        when (workflow) {
            InsuranceType.CarNormal, InsuranceType.CarLeasing -> {
                val licensePlate = (licencePlateStorage as? LicensePlateAccess)?.licensePlate
                return !licensePlate.isNullOrBlank()
            }
            else -> return false
        }
    }
}
