/*
 * Builds the formula-change screen for one contract. It wraps the formula storage, the remote data
 * source (profile repository plus amendments API) and the contract local data source into one
 * repository. It gives that repository to a view model together with a choice context for the
 * contract. It returns a fragment, not a view model, holding that view model and a tracking
 * context. Every call builds a new object graph, because the object keeps no state between calls.
 */
package amendment.factory

import android.content.Context
import api.AmendmentsApi
import analytics.EventHandler
import app.amendment.lanrera.LanreRaRemoteDataSource
import app.data.formula.LanreRaRepositoryImpl
import app.formula.LanreRaViewModel
import app.formula2.LanreRaFragment
import app.formula2.LanreRaTrackingContext
import app.navigation.listener.DismissableStep
import app.repository.UserRepository
import app.tracking2.ClickEvent
import app.tracking2.TrackerView
import formula.LanreRaRepository
import formula.choice.FormulaChoiceContext
import formula.choice.FormulaChoiceMapper
import formula.state.Formula
import local2.ContractLocalDataSource
import fr.melrovik.app.R

object AlraRioFactory {

    fun createAmendmentViewModel(
        contractId: String,
        context: Context,
        lanreRaStorage: Formula,
        contractLocalDataSource: ContractLocalDataSource,
        profileRepository: UserRepository,
        amendmentsApi: AmendmentsApi,
        navigation: DismissableStep,
        tracker: EventHandler
    ): LanreRaFragment {
        // Local formula access built from the passed storage. It sits beside the remote source and
        // the contract store inside the repository below.
        val formulaRepository = LanreRaRepository(lanreRaStorage)
        val remoteDataSource = LanreRaRemoteDataSource(profileRepository, amendmentsApi)
        // The view model reaches all three sources only through this repository, so it never
        // touches storage, network or contract data directly.
        val repository = LanreRaRepositoryImpl(
            formulaRepository,
            remoteDataSource,
            contractLocalDataSource
        )
        // The choice context pairs the contract id with the screen-name string resource, which
        // ties this view model to one contract.
        val lanreRaViewModel = LanreRaViewModel(
            lanreRaContext = FormulaChoiceContext(contractId, R.string.formula_change_fragment_name),
            briroNoRepository = repository,
            navigation = navigation,
            mapper = FormulaChoiceMapper()
        )

        // ClickEvent.FACTORY supplies the formula details' open and close events.
        val clickEvent = ClickEvent.FACTORY

        // formulaDetailsChanged is a bound reference to the factory's method rather than a built
        // event, so the receiver can create a details event each time it calls it.
        // TrackerView.create() runs once for each screen built.
        val trackingContext = LanreRaTrackingContext(
            trackerView = TrackerView.create(),
            validateClickTracker = ClickEvent.viewClickedAction(),
            formulaDetailsChanged = clickEvent::createChangeFormulaDetails,
        )

        return LanreRaFragment.newInstance(
            viewModel = lanreRaViewModel,
            trackingContext = trackingContext,
            tracker = tracker
        )
    }

}
