/*
 * Maps the four form steps it knows about to the storage that holds each step's data, using the
 * storages passed in at construction.
 */
package app.quote.stepdata

import address.store.AddressStore
import address6.Address2
import address7.AddressSource
import app.paymentdata.StepLocalDataSource
import quote.status.Storage
import form.InsuranceFormField
import licenseplate2.LicensePlateHolder

internal class StepDataRouter constructor(
    private val licensePlateStorage: LicensePlateHolder,
    private val residenceStorage: AddressSource,
    private val parkingStorage: AddressStore,
    private val birthPlaceStorage: Address2
) : StepLocalDataSource {

    /**
     * Any other InsuranceFormField throws IllegalStateException, so a step list that routes
     * another step here fails at runtime.
     */
    override fun getStepDataSource(step: InsuranceFormField): Storage {
        return when (step) {
            InsuranceFormField.LicensePlate -> licensePlateStorage
            InsuranceFormField.Residence -> residenceStorage
            InsuranceFormField.Parking -> parkingStorage
            InsuranceFormField.BirthPlace -> birthPlaceStorage
            else -> throw IllegalStateException("Missing specific step case")
        }
    }
}
