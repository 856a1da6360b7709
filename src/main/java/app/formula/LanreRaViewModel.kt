/*
 * Drives the formula change step on top of the shared base view model. It decides which formula
 * codes may be chosen, and when the step stops with a choice made, it saves that choice with an
 * upgrade flag and then dismisses navigation. The current formula comes from the repository first
 * and from the contract's offer code otherwise.
 */
package app.formula

import app.contract.proof.ContractTypes
import app.contract18.ContractWithDeclaration
import app.data.formula.LanreRaRepository
import app.lanrera.viewmodel.LanreRaViewModelBase
import app.navigation.listener.DismissableStep
import fr.melrovik.app.commons.contract.ContractType
import formula.choice.FormulaChoiceContext
import formula.choice.FormulaChoiceMapper
import coroutines.CoroutineContextProvider

/**
 * ViewModel for the formula change process
 */
class LanreRaViewModel(
    lanreRaContext: FormulaChoiceContext,
    private val briroNoRepository: LanreRaRepository,
    private val navigation: DismissableStep,
    mapper: FormulaChoiceMapper,
    coroutineContextProvider: CoroutineContextProvider = CoroutineContextProvider()
) : LanreRaViewModelBase(lanreRaContext, briroNoRepository, navigation, mapper, coroutineContextProvider) {
    /**
     * Runs the base class's onInit during construction, before any lifecycle callback can reach
     * this object.
     */
    init {
        onInit()
    }

    override fun onStart() {
        // do nothing
    }

    override fun onStop() {
        // Without a selected formula the method returns early, so nothing is saved and the step is
        // not dismissed.
        val selectedFormulaCode =
            this.state.value.selectedFormulaCode ?: return
        val isUpgrade = isUpgrade(selectedFormulaCode)
        briroNoRepository.saveFormula(selectedFormulaCode, isUpgrade)
        navigation.dismiss()
    }

    /**
     * Returns true if the selected formula represents an upgrade,
     * false otherwise.
     * Change from formula 1 to formula 6 is not an upgrade.
     */
    private fun isUpgrade(selectedFormulaCode: String): Boolean {
        val selectedFormula = FormulaLevel.fromCode(selectedFormulaCode)
        val currentFormulaCode = contract.contract.offerCode
        val currentFormula =
            FormulaLevel.fromCode(currentFormulaCode)

        // For example, current F2 (Medium, 1) and selected F3 (High, 2) give true. An unknown code
        // on either side also counts as an upgrade.
        return selectedFormula == null || currentFormula == null || selectedFormula.level > currentFormula.level
    }

    /**
     * Formulas associated to formula level
     */
    private enum class FormulaLevel(val level: Int) {
        Low(0),
        Medium(1),
        High(2);

        companion object {
            fun fromCode(code: String): FormulaLevel? = when(code) {
                "F1", "F5", "F6" -> Low
                "F2", "F7", "F8" -> Medium
                "F3" -> High
                else -> null
            }
        }
    }

    override fun isFormulaValid(
        formulaCode: String,
        contractWithDeclaration: ContractWithDeclaration
    ): Boolean {
        return if (ContractTypes.toContractType(contractWithDeclaration) == ContractType.Car) {
            // Any formula can be chosen for car contracts
            true
        } else {
            // Non-car contracts must pick a code different from the contract's current offer code.
            formulaCode != contractWithDeclaration.contract.offerCode
        }
    }

    override val currentCode: String
        get() = briroNoRepository.currentFormula ?: contract.contract.offerCode
}
