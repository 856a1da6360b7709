/*
 * Routes each specific insurance form step to the storage that holds that step's data.
 */
package app.brirovio

import address.store.AddressStore
import form.InsuranceFormField
import app.mileage3.MileageStorage
import app.payment.PaymentTypeHolder
import app.paymentdata.StepLocalDataSource
import quote.status.Storage
import address6.Address2 as BirthPlaceStorage
import licenseplate2.LicensePlateHolder
import address7.AddressSource

/**
 * This is a data class, so two instances are equal only when all six storages are equal.
 */
internal data class BriroVioLocalDataSource(
    private val licensePlateStorage: LicensePlateHolder,
    private val residenceStorage: AddressSource,
    private val parkingStorage: AddressStore,
    private val birthPlaceStorage: BirthPlaceStorage,
    private val mileageStorage: MileageStorage,
    private val checkInformationStorage: PaymentTypeHolder
) : StepLocalDataSource {
    /**
     * Six form fields are each mapped to their matching storage. For example, Parking returns the
     * AddressStore built from the parking address. Any other field reaches error(), which throws
     * IllegalStateException with the message shown.
     */
    override fun getStepDataSource(step: InsuranceFormField): Storage {
        return when(step) {
            InsuranceFormField.LicensePlate -> licensePlateStorage
            InsuranceFormField.Residence -> residenceStorage
            InsuranceFormField.Parking -> parkingStorage
            InsuranceFormField.BirthPlace -> birthPlaceStorage
            InsuranceFormField.Mileage -> mileageStorage
            InsuranceFormField.CheckInformation -> checkInformationStorage
            else -> error("Missing specific step case")
        }
    }
}
