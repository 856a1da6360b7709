/*
 * Base view model for choosing a formula on a contract. A single mutable state flow, seeded from
 * the mapper's initial state, is exposed read-only through state. Subclasses supply the current
 * code and the validity rule. onInit loads formulas on the IO context and either rebuilds the
 * whole state through the mapper or raises an error flag. User actions such as expanding,
 * selecting and clearing the error patch that same state in place.
 */
package app.lanrera.viewmodel

import app.R
import coroutines.CoroutineContextProvider
import app.contract18.ContractWithDeclaration
import contract.source.ContractDataSource
import formula.choice.FormulaChoiceContext
import formula.choice.FormulaChoiceMapper
import lanrera.LanreRaNavigation
import formula.choice.FormulaChoiceViewState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

abstract class LanreRaViewModelBase(
    private val lanreRaContext: FormulaChoiceContext,
    private val repository: ContractDataSource,
    private val navigation: LanreRaNavigation,
    private val mapper: FormulaChoiceMapper,
    private val coroutineContextProvider: CoroutineContextProvider
) : LanreRaViewModelContract() {

    companion object {
        private val TAG: String = LanreRaViewModelBase::class.java.simpleName
    }

    protected abstract fun isFormulaValid(formulaCode: String, contractWithDeclaration: ContractWithDeclaration): Boolean

    protected abstract val currentCode: String

    /**
     * This is resolved during construction. If the data source returns null, construction fails
     * with IllegalStateException, so the contract must already exist when the view model is
     * created.
     */
    protected val contract: ContractWithDeclaration = checkNotNull(
        repository.observeContract(
            lanreRaContext.contractId
        )
    ) { "Contract not found" }

    protected val mutableState: MutableStateFlow<FormulaChoiceViewState> =
        MutableStateFlow(mapper.initialState(lanreRaContext))

    override val state: StateFlow<FormulaChoiceViewState>
        get() = mutableState

    /**
     * Only the formula whose code matches gets the new flag; an unknown code leaves the list
     * unchanged.
     */
    final override fun setExpanded(expanded: Boolean, code: String) {
        mutableState.update { state ->
            state.copy(formulas = state.formulas.map {
                if (it.code == code) {
                    it.copy(
                        isExpanded = expanded
                    )
                } else it
            })
        }
    }

    /**
     * canContinue is recomputed by the subclass rule against the contract captured at
     * construction, so picking an invalid code disables continuing even if the previous pick was
     * valid.
     */
    final override fun updateFormula(formula: String) {
        mutableState.update { it.copy(
            selectedFormulaCode = formula,
            canContinue = isFormulaValid(formula, contract)
        )}
    }

    final override fun openUrl(url: String) {
        navigation.openUrl(url, R.string.billing_bottomsheet_tariff_link)
    }

    /**
     * Nothing in this class calls this, so subclasses must trigger it; it runs on the inherited
     * scope.
     */
    protected fun onInit() {
        scope.launch(coroutineContextProvider.io) {
            mutableState.update { it.copy(isLoading = true) }
            repository.loadContract(lanreRaContext.contractId).also { result ->
                if (result.isSuccess) {
                    // On success the whole state is replaced by the mapper's output, so earlier
                    // expansions or selections are discarded.
                    mutableState.update {
                        // The current code is read once per update attempt
                        val code = currentCode
                        mapper.buildState(
                            contract = contract,
                            formulas = result.getOrThrow(),
                            currentCode = code,
                            lanreRaContext = lanreRaContext,
                            canContinue = isFormulaValid(code, contract)
                        )
                    }
                }
                // On failure only isLoading and hasError change, and the rest of the previous
                // state is kept.
                if (result.exceptionOrNull() != null) {
                    mutableState.update { it.copy(isLoading = false, hasError = true) }
                }
            }

        }
    }

    /**
     * This only lowers the flag and does not retry the load.
     */
    final override fun clearError() {
        mutableState.update { it.copy(hasError = false) }
    }

}
