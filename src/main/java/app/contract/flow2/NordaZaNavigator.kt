/*
 * Callbacks that the owner of a NordaZaView implements to leave or advance the screen; each one
 * receives the calling view as from, along with any found contract, accepted agreement or
 * submitted phone number.
 */
package app.contract.flow2

import app.assistance11.AssistanceAgreement
import app.contract18.ContractWithDeclaration

/**
 * Navigation callbacks for the [NordaZaView].
 *
 */
interface NordaZaNavigator {

    fun onContractFound(
        contract: ContractWithDeclaration,
        from: NordaZaView,
    )

    fun onCancel(
        from: NordaZaView,
    )

    fun onAgreementAccepted(
        agreement: AssistanceAgreement,
        from: NordaZaView,
    )

    fun onBack(
        from: NordaZaView,
    )

    fun onNextStep(
        from: NordaZaView,
    )

    fun onPhoneNumberSubmitted(
        phoneNumber: String,
        from: NordaZaView,
    )

}
