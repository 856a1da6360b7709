/*
 * Supplies the onboarding form steps as a fixed, ordered list, from birth date through photo
 * tutorials and summary to terms and payment choice.
 */
package app.onboarding4

import form.InsuranceFormField
import steps.navigation.StepIndexer

class OnboardingStepsProvider : StepIndexer {

    /**
     * Each call builds a new read-only list, so callers cannot change the order.
     */
    override fun getSteps(): List<InsuranceFormField> {
        return listOf(
            InsuranceFormField.BirthDate,
            InsuranceFormField.Address,
            InsuranceFormField.EffectDate,
            InsuranceFormField.PhotosBackTutorial,
            InsuranceFormField.PhotosFrontTutorial,
            InsuranceFormField.Summary,
            InsuranceFormField.TermsOfUse,
            InsuranceFormField.PaymentChoice
        )
    }

}
