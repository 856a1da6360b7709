/*
 * Maps each form step to the storage that holds its answer for the house subscription: birth date,
 * birth place and children. Any other step throws IllegalStateException, so callers must ask only
 * for these three.
 */
package app.housing.subscription

import address6.Address2
import app.dates.DateAccessor
import form.InsuranceFormField
import app.paymentdata.StepLocalDataSource
import quote.status.Storage
import insurance.children.InsuranceStorage

data class NorlaVelLocalDataSource(
    private val birthDateStorage: DateAccessor,
    private val birthPlaceStorage: Address2,
    private val belteVelStorage: InsuranceStorage
): StepLocalDataSource {
    override fun getStepDataSource(step: InsuranceFormField): Storage = when(step) {
        InsuranceFormField.BirthDate -> birthDateStorage
        InsuranceFormField.BirthPlace -> birthPlaceStorage
        InsuranceFormField.BelteVel -> belteVelStorage
        else -> error("Missing specific step case")
    }

}
