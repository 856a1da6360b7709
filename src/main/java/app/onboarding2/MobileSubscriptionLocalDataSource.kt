/*
 * Maps each mobile onboarding step to its step-specific storage. The tutorial and upload steps for
 * one photo side share the same storage.
 */
package app.onboarding2

import app.dates.DateAccessor
import app.paymentdata.StepLocalDataSource
import app.storage.photos.ImageHolder
import quote.status.Storage
import form.InsuranceFormField

data class MobileSubscriptionLocalDataSource(
    private val birthDateStorage: DateAccessor,
    private val photosBackStorage: ImageHolder,
    private val photosFrontStorage: ImageHolder,
) : StepLocalDataSource {
    override fun getStepDataSource(step: InsuranceFormField): Storage {
        // Any step other than the five listed throws IllegalStateException through error, so
        // adding a step to the flow needs a case here.
        return when (step) {
            InsuranceFormField.BirthDate -> birthDateStorage
            InsuranceFormField.PhotosBackTutorial -> photosBackStorage
            InsuranceFormField.PhotosFrontTutorial -> photosFrontStorage
            InsuranceFormField.PhotosBackUpload -> photosBackStorage
            InsuranceFormField.PhotosFrontUpload -> photosFrontStorage
            else -> error("Missing specific step case")
        }
    }
}
