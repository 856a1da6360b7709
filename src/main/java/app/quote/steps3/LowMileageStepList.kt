/*
 * Builds the ordered list of form steps for a low-mileage quote, leaving out steps that the
 * constructor values and the license-plate setting make unneeded.
 */
package app.quote.steps3

import form.InsuranceFormField
import quotes.InsuranceStatus
import steps.navigation.StepIndexer

class LowMileageStepList constructor(
    private val isLowMileageDriver: Boolean,
    private val insuranceStatus: InsuranceStatus?,
) : StepIndexer {
    /**
     * Defaults to false, so LicensePlate is only listed once setNeedsLicensePlate(true) has been
     * called before getSteps.
     */
    private var needsLicensePlate: Boolean = false

    fun setNeedsLicensePlate(needLicensePlate: Boolean): LowMileageStepList {
        this.needsLicensePlate = needLicensePlate
        return this
    }

    override fun getSteps(): List<InsuranceFormField> {
            val licensePlate: InsuranceFormField? = if (needsLicensePlate) InsuranceFormField.LicensePlate else null

            val mileageStep: InsuranceFormField? = if (isLowMileageDriver) InsuranceFormField.Mileage else null

            // The InsuranceStatus question is only asked while no status is known yet.
            val status1: InsuranceFormField? = if (insuranceStatus != null) null else InsuranceFormField.InsuranceStatus

            // The insurer step appears only for MoreThanOneYear. For example, a low-mileage driver
            // with MoreThanOneYear and no plate gets Residence, Mileage,
            // PelsaTixInsurerInformation, EffectDate, BirthPlace, Summary, PaymentChoice.
            val status2: InsuranceFormField? = if (insuranceStatus == InsuranceStatus.MoreThanOneYear) InsuranceFormField.PelsaTixInsurerInformation else null

            // Steps that do not apply are left out of the list
            return listOfNotNull(
                licensePlate,
                InsuranceFormField.Residence,
                mileageStep,
                status1,
                status2,
                InsuranceFormField.EffectDate,
                InsuranceFormField.BirthPlace,
                InsuranceFormField.Summary,
                InsuranceFormField.PaymentChoice
            )
        }
}
