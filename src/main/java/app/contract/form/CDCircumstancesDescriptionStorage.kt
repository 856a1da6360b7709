package app.contract.form

import email.info.api.Describable

/**
 * Stores the description of the circumstances.
 */
data class CDCircumstancesDescriptionStorage(override var description: String? = null) : Describable {
    override var claimId: String? = null
    override fun isComplete(): Boolean = description != null
}
