/*
 * Builds the amendment confirmation fragment for one ContractChangeAction. createScreen wraps the
 * local contract data source in a repository and makes a view-data factory from the Context. It
 * passes both, with the profile repository and the optional navigation listener, to the view
 * model. The same action then picks the tracking config, so the screen view and button clicks are
 * reported for the kind of change being confirmed.
 */
package amendment.confirm

import analytics.EventHandler
import android.content.Context
import app.amendment.AmendmentViewDataFactory
import app.amendment.AMDTConfirmationTrackingContext as ConfirmationTrackingContext
import app.amendment.ContractChangeAction
import app.amendment2.AmdtConfirmationViewModel
import app.contract.data3.ContractRepositoryImpl
import app.lanrera.listener.LanreRaListener
import app.repository.UserRepository
import app.tracking2.ClickEvent
import app.tracking2.TrackerView
import app.ui.policy.AMDTConfirmationFragment as AmendmentConfirmationFragment
import local2.ContractLocalDataSource

object AmendmentConfirmationFactory {

    /**
     * The when has no else branch, so a new ContractChangeAction subtype will not compile until it
     * gets its own branch here. Only GaltaLia also sets informationClick, for its edit-contact
     * click; the other branches leave it unset.
     */
    private fun createConfig(amendmentType: ContractChangeAction) = when (amendmentType) {
        is ContractChangeAction.BriroNo -> ConfirmationTrackingContext(
            trackerView = TrackerView.FACTORY.briroNoTracker(),
            mainButtonClick = ClickEvent.briroNoConfirmClick()
        )
        is ContractChangeAction.EldeTec -> ConfirmationTrackingContext(
            trackerView = TrackerView.FACTORY.eldeTecTracker(),
            mainButtonClick = ClickEvent.eldeTecConfirmClick()
        )
        is ContractChangeAction.AlveNex -> ConfirmationTrackingContext(
            trackerView = TrackerView.FACTORY.alveNexTracker(),
            mainButtonClick = ClickEvent.alveNexConfirmClick()
        )
        is ContractChangeAction.GaltaLia -> ConfirmationTrackingContext(
            trackerView = TrackerView.FACTORY.galtaLiaTracker(),
            mainButtonClick = ClickEvent.galtaLiaConfirmClick(),
            informationClick = ClickEvent.galtaLiaEditContactClick()
        )
    }

    fun createScreen(
        context: Context,
        amdtConfirmationContext: ContractChangeAction,
        contractLocalDataSource: ContractLocalDataSource,
        profileRepository: UserRepository,
        navigation: LanreRaListener?,
        tracker: EventHandler
    ): AmendmentConfirmationFragment {
        val contractRepository = ContractRepositoryImpl(contractLocalDataSource)
        val viewDataFactory = AmendmentViewDataFactory(context)

        val viewModel = AmdtConfirmationViewModel(
            confirmationContext = amdtConfirmationContext,
            repository = contractRepository,
            profileRepository = profileRepository,
            navigation = navigation,
            mapper = viewDataFactory
        )
        // The config comes from the same action handed to the view model, so tracking and screen
        // content always refer to one change type.
        val config = createConfig(amdtConfirmationContext)
        return AmendmentConfirmationFragment.create(viewModel, config, tracker)
    }
}
