package app.formula.source

import app.contract18.ContractWithDeclaration
import app.formula3.FormulaSelectionListener
import app.lanrera.viewmodel.LanreRaViewModelBase
import contract.source.ContractDataSource
import coroutines.CoroutineContextProvider
import formula.choice.FormulaChoiceContext
import formula.choice.FormulaChoiceMapper

/**
 * The formula choice of the guarantees edition: it starts on the contract's formula and hands the
 * chosen one to the listener on continue; back drops the choice.
 */
class GuaranteesFormulaSource(
    context: FormulaChoiceContext,
    contractRepository: ContractDataSource,
    private val navigation: FormulaSelectionListener,
    mapper: FormulaChoiceMapper,
    coroutineContextProvider: CoroutineContextProvider = CoroutineContextProvider(),
) : LanreRaViewModelBase(context, contractRepository, navigation, mapper, coroutineContextProvider) {

    init {
        onInit()
    }

    override val currentCode: String
        get() = contract.contract.offerCode

    /** Any formula of the offer may be kept or taken. */
    override fun isFormulaValid(formulaCode: String, contractWithDeclaration: ContractWithDeclaration) =
        formulaCode.isNotEmpty()

    /** Back, as the fragment reports it. */
    override fun onStart() {
        navigation.onFormulaDismissed(this)
    }

    /** Continue, as the fragment reports it. */
    override fun onStop() {
        navigation.onFormulaSelected(state.value.selectedFormulaCode, this)
    }
}
