package app.paymentdata

import form.InsuranceFormField
import quote.status.Storage

/**
 * Manageable specific steps in specific [Storage]. (for example, [BriroVioStorage])
 */
interface StepLocalDataSource {

    /**
     * Returns the storage that holds the form data of the given step.
     */
    fun getStepDataSource(step: InsuranceFormField): Storage
}
