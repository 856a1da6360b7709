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

/**
 * Builds a fresh formula-change screen graph on every call; nothing is cached between calls.
 */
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
        val formulaRepository = LanreRaRepository(lanreRaStorage)
        val remoteDataSource = LanreRaRemoteDataSource(profileRepository, amendmentsApi)
        // The repository merges the local formula storage, the remote source and the local
        // contract data.
        val repository = LanreRaRepositoryImpl(
            formulaRepository,
            remoteDataSource,
            contractLocalDataSource
        )
        val lanreRaViewModel = LanreRaViewModel(
            context = FormulaChoiceContext(contractId, R.string.formula_change_fragment_name),
            lanreRaRepository = repository,
            dismissableStep = navigation,
            lanreRaMapper = FormulaChoiceMapper(context)
        )

        // A single ClickEvent.FACTORY supplies the shown, dismissed and clicked events so all of
        // this screen's tracking matches.
        val clickEvent = ClickEvent.FACTORY

        val trackingContext = LanreRaTrackingContext(
            trackerView = TrackerView.create(),
            eventViewShown = clickEvent.viewShownEvent(),
            eventDismissed = clickEvent.dismissedEvent(),
            eventViewClicked = clickEvent::createChangeFormulaDetails,
            viewClickedAction = ClickEvent.viewClickedAction()
        )

        return LanreRaFragment.create(
            lanreRaViewModel = lanreRaViewModel,
            trackingContext = trackingContext,
            eventHandler = tracker
        )
    }

}
