/*
 * Extends the status source with read access to the contract plan, the session storage and
 * per-step form state.
 */
package subscription.repository

import form.InsuranceFormField
import app.storage2.SessionState
import quote.status.Storage
import contract.view.ContractInfo

interface SubscriptionRepository : SubscriptionStatusSource {
    val plan: ContractInfo
    val storage: SessionState
    fun getStepState(step: InsuranceFormField): Storage
}
