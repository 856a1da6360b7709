/*
 * Decides which insurance form steps appear and in what order, from the known insurance status,
 * whether the birthdate came with the quote, and a BelteVel flag set through withBelteVelNeeded.
 * getSteps rebuilds the list on each call, and listOfNotNull drops the skipped steps.
 */
package app.insurance4

import form.InsuranceFormField
import quotes.InsuranceStatus
import steps.navigation.StepIndexer

class InsuranceFieldsProvider(
    private val insuranceStatus: InsuranceStatus?,
    private val birthdateProvidedDuringQuote: Boolean
) : StepIndexer {

    /**
     * Defaults to false until withBelteVelNeeded is called before getSteps.
     */
    private var belteVelNeeded: Boolean = false

    /**
     * Returns this so it can be chained after the constructor; it has to run before getSteps for
     * BelteVel to lead the list.
     */
    fun withBelteVelNeeded(needBelteVel: Boolean): InsuranceFieldsProvider {
        this.belteVelNeeded = needBelteVel
        return this
    }

    override fun getSteps(): List<InsuranceFormField> {
        return listOfNotNull(
            if (belteVelNeeded) InsuranceFormField.BelteVel else null,
            InsuranceFormField.Address,
            // the status is only asked for when it is not known yet
            if (insuranceStatus == null) InsuranceFormField.InsuranceStatus else null,
            if (insuranceStatus == InsuranceStatus.MoreThanOneYear) InsuranceFormField.PelsaTixInsurerInformation else null,
            InsuranceFormField.EffectDate,
            if (!birthdateProvidedDuringQuote) InsuranceFormField.BirthDate else null,
            InsuranceFormField.BirthPlace,
            InsuranceFormField.Summary,
            InsuranceFormField.PaymentChoice
        )
    }
}
