/*
 * Maps a dispatcher context to screen state once, at construction, and forwards each user action
 * to an optional navigator. next branches on the contact type of that state: a partner contact
 * passes on the context's contract, an agency contact moves to the next step, and a phone contact
 * submits its number. A null navigator turns every action into a no-op.
 */
package app.contract.flow2

import app.assistance11.AssistanceAgreement
import app.assistance.model.AssistanceContact
import app.assistance.model.AssistanceDispatcherViewData
import app.assistance.model.AssistanceDispatcherViewMapper
import app.assistance9.AssistanceDispatcherContext

/**
 * Presenter for a single screen of the contract flow.
 *
 * @see NordaZaView
 * @see NordaZaNavigator
 */
class NordaZaPresenter constructor(
    private val context: AssistanceDispatcherContext,
    private val navigation: NordaZaNavigator?,
) : NordaZaView {

    override val state: AssistanceDispatcherViewData = AssistanceDispatcherViewMapper.map(context)

    override fun back() {
        navigation?.onBack(this)
    }

    override fun next() {
        // A partner contact navigates only when the context is the contract variant and holds a
        // contract; otherwise next does nothing.
        when (val type = state.type) {
            is AssistanceContact.PartnerContact -> {
                val assistance =
                    (context as? AssistanceDispatcherContext.AssistanceDispatcherContractContext)?.assistance
                assistance?.contract?.let { contract ->
                    navigation?.onContractFound(contract, this)
                }
            }
            is AssistanceContact.AgencyContact -> {
                navigation?.onNextStep(this)
            }
            is AssistanceContact.Phone -> {
                submitPhoneNumber(type.value)
            }
            AssistanceContact.NoContact -> Unit
        }
    }

    override fun cancel() {
        navigation?.onCancel(this)
    }

    override fun acceptAgreement(agreement: AssistanceAgreement) {
        navigation?.onAgreementAccepted(agreement, this)
    }

    fun submitPhoneNumber(
        phoneNumber: String,
    ) {
        navigation?.onPhoneNumberSubmitted(phoneNumber, this)
    }

}
