package steps.navigation

import form.InsuranceFormField

/**
 * Provides the [InsuranceFormField] steps to navigate.
 */
interface StepIndexer {
    /**
     * Read once when DefaultStepNavigator is built; later changes to the source are not seen.
     */
    fun getSteps(): List<InsuranceFormField>
}
