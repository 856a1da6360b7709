/*
 * Assembles the effect-date edition screen for an amendment. A date provider over the local
 * contract source feeds a new EffectDateViewModel. The fragment receives that model along with
 * tracking chosen from the amendment context. The tracking helper maps each context to its screen
 * view and continue click, and adds dialog tracking only for GaltaLia.
 */
package app.amendment4

import amendment.effectdate.EffectDateViewModel
import analytics.EventHandler
import app.amendment.navigation.AmendmentNavigation
import app.amendment3.AmendmentPresenter.AmendmentContext
import app.amendment5.AMDTEffectDateEditionTrackingContext as TrackingContext
import app.contract.date3.ContractDateProvider
import app.effectdate3.EffectDateEditionFragment
import app.tracking2.ClickEvent
import app.tracking2.TrackerView
import java.time.LocalDate
import local2.ContractLocalDataSource

object AmendmentViewModelFactory {

    private fun createAmendmentState(
        context: AmendmentContext,
    ): TrackingContext {
        // This is used as an expression, so every context must be matched. Only GaltaLia gets
        // the address screen tracker and click event.
        return when (context) {
            // Standard omits the dialog tracker arguments, so TrackingContext's default values are
            // used for them.
            AmendmentContext.Standard -> TrackingContext(
                trackerView = TrackerView.FACTORY.effectDateScreen(),
                nextTrackerClick = ClickEvent.companion.effectDateContinueClick(),
            )
            is app.amendment3.AmendmentPresenter.AmendmentContext.GaltaLia -> TrackingContext(
                trackerView = TrackerView.FACTORY.galtaLiaEffectDateScreen(),
                nextTrackerClick = ClickEvent.companion.galtaLiaEffectDateContinueClick(),
                dialogTrackerView = TrackerView.FACTORY.galtaLiaAddressScreen(),
                dialogOkTrackerClick = ClickEvent.companion.galtaLiaAddressClick(),
            )
        }
    }

    /**
     * Returns the fragment rather than the view model. The same context goes to both the view
     * model and the tracking selection, so behaviour and tracking follow one amendment context.
     */
    fun createViewModel(
        effectDate: LocalDate,
        context: AmendmentContext,
        contractLocalDataSource: ContractLocalDataSource,
        navigation: AmendmentNavigation,
        tracker: EventHandler,
    ): EffectDateEditionFragment {
        val provider = ContractDateProvider(contractLocalDataSource = contractLocalDataSource)
        val model = EffectDateViewModel(
            effectDate = effectDate,
            amendmentContext = context,
            repository = provider,
            navigation = navigation,
        )

        return EffectDateEditionFragment.newInstance(
            viewModel = model,
            trackingContext = createAmendmentState(context),
            tracker = tracker,
        )
    }
}
