/*
 * Drives the declaration step of a claim flow by building view data once from the garage object,
 * exposing it as a state flow, and turning screen actions into navigator calls chosen by the
 * current state. Continuing from most states, and going back from the garage-less conform state,
 * opens the booked appointment screen. That screen's callback then opens contract compliance.
 */
package app.declaration.presenter

import app.claim.declaration.DeclarationViewData
import app.claim.declaration.DeclarationViewDataFactory
import app.claim.navigation2.ClaimFlowNavigator
import claim.flow.MitaTraGarage
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class DeclarationPresenter(
    private val declarationGarage: MitaTraGarage,
    mapper: DeclarationViewDataFactory,
    private val navigation: ClaimFlowNavigator,
) : DeclarationController {
    /**
     * Computed once at construction, and nothing in this class writes to stateFlow again, so the
     * state stays whatever the factory returned.
     */
    private val state = mapper.createViewData(declarationGarage)
    private val stateFlow = MutableStateFlow(state)

    override fun getState(): StateFlow<DeclarationViewData> = stateFlow

    override fun start() {
        navigation.openCalnoRia(declarationGarage, this) {
            navigateNext()
        }
    }

    override fun openEditor() {
        navigation.openClaimDetails(declarationGarage.claim, declarationGarage.contractType, this)
    }

    override fun onContinue() {
        // In the ContractConformWithoutGarageSelected state, Continue is ignored.
        when (stateFlow.value) {
            is DeclarationViewData.Default,
            is DeclarationViewData.WaitingForVouchers,
            is DeclarationViewData.Refused,
            -> navigateNext()
            is DeclarationViewData.ContractConformWithoutGarageSelected -> Unit
        }
    }

    override fun onBack() {
        // Back depends on the state: Default reopens the claim detail editor, the waiting and
        // refused states return to contract compliance, and the garage-less conform state moves
        // forward instead.
        when (stateFlow.value) {
            is DeclarationViewData.Default -> {
                openEditor()
            }

            is DeclarationViewData.WaitingForVouchers,
            is DeclarationViewData.Refused,
            -> {
                navigation.openContractCompliance(
                    declarationGarage.claim,
                    declarationGarage.contractType,
                    declarationGarage.isContractCompliant,
                    this,
                )
            }

            is DeclarationViewData.ContractConformWithoutGarageSelected -> {
                navigateNext()
            }
        }
    }

    private fun navigateNext() {
        navigation.openBookedAppointment(declarationGarage.claim, declarationGarage.contractType, this) {
            navigation.openContractCompliance(
                declarationGarage.claim,
                declarationGarage.contractType,
                declarationGarage.isContractCompliant,
                this,
            )
        }
    }
}
