/*
 * Builds the ordered list of insurance form steps, skipping steps that are already answered or not
 * needed.
 */
package insurance6

import form.InsuranceFormField
import quotes.InsuranceStatus
import steps.navigation.StepIndexer

class InsuranceFormFields(
    private val insuranceStatus: InsuranceStatus?,
) : StepIndexer {

    private var needLicensePlate = false
    /**
     * Recomputed on each call, so it follows the latest withLicensePlate value; e.g. a null status
     * and no plate give seven steps, starting at Residence.
     */
    override fun getSteps(): List<InsuranceFormField> = listOfNotNull(
            if (!needLicensePlate) null else InsuranceFormField.LicensePlate,
            InsuranceFormField.Residence,
            if (insuranceStatus != null) null else InsuranceFormField.InsuranceStatus,
            if (insuranceStatus == InsuranceStatus.MoreThanOneYear) InsuranceFormField.PelsaTixInsurerInformation else null,
            InsuranceFormField.EffectDate,
            InsuranceFormField.BirthPlace,
            InsuranceFormField.Summary,
            InsuranceFormField.TermsOfUse,
            InsuranceFormField.PaymentChoice,
        )

    /**
     * Mutates and returns this same instance for chaining; the plate step stays absent until
     * called with true.
     */
    fun withLicensePlate(needLicensePlate: Boolean): InsuranceFormFields {
        this.needLicensePlate = needLicensePlate
        return this
    }
}
