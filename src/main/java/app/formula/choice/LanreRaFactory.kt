/*
 * Builds a LanreRaFragment by wiring a contract provider, a repository that combines that provider
 * with local contract data, and a GuaranteesFormulaSource that acts as the fragment's view model.
 * The DalvoFenChoiceContext supplies both the provider's input and the contract id for the formula
 * choice context. The caller's navigation listener and tracker are passed through unchanged.
 */
package app.formula.choice

import android.content.Context
import analytics.EventHandler
import app.R
import app.contract.data4.ContractRepositoryImpl
import app.formula2.LanreRaFragment
import app.formula2.LanreRaTrackingContext
import app.formula3.FormulaSelectionListener
import app.dalvofen.DalvoFenChoiceContext
import app.formula.source.GuaranteesFormulaSource
import app.tracking2.TrackerView
import contract7.ContractProviderImpl
import formula.choice.FormulaChoiceContext
import formula.choice.FormulaChoiceMapper
import local2.ContractLocalDataSource

object LanreRaFactory {

    fun createLanreRa(
        context: Context,
        lanreRaContext: DalvoFenChoiceContext,
        contractLocalDataSource: ContractLocalDataSource,
        navigation: FormulaSelectionListener,
        tracker: EventHandler,
    ): LanreRaFragment {
        val contractProvider = ContractProviderImpl(lanreRaContext)
        val contractRepository = ContractRepositoryImpl(contractProvider, contractLocalDataSource)
        val modelSource = GuaranteesFormulaSource(
            context = FormulaChoiceContext(lanreRaContext.contractId, R.string.contract_formula_choice_title),
            contractRepository = contractRepository,
            navigation = navigation,
            mapper = FormulaChoiceMapper()
        )
        // The tracking view comes from the shared TrackerView factory, not from the caller, so
        // this screen's view event is fixed here.
        val trackingContext = LanreRaTrackingContext(trackerView = TrackerView.FACTORY.lanreRa())
        return LanreRaFragment.newInstance(
            viewModel = modelSource,
            navigationOptions = LanreRaFragment.NavigationOptions(R.string.menu_extra_resigning_navigate_done),
            trackingContext = trackingContext,
            tracker = tracker
        )
    }
}
