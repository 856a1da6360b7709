package nordaza

import app.assistance11.AssistanceAgreement
import app.contract.flow2.NordaZaNavigator
import app.contract18.ContractWithDeclaration

/**
 * Events of the contract search screens, each naming the NordaZaNavigator it came from.
 */
interface NordaZaListener {
    fun onContractFound(contract: ContractWithDeclaration, from: NordaZaNavigator)
    fun onRootReached(from: NordaZaNavigator)
    fun onBack(from: NordaZaNavigator)
    fun onNextStep(from: NordaZaNavigator)
    fun onAgreementRequested(agreement: AssistanceAgreement, from: NordaZaNavigator)
    fun onPhoneNumberSubmitted(phoneNumber: String, from: NordaZaNavigator)
}
