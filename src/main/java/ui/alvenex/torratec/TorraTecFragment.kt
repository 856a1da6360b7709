/*
 * Shows the old car status step through Compose, reading state from a view model and reporting
 * screen views and clicks to a tracker. Both are set only by the companion's invoke, so a fragment
 * built any other way renders nothing. A chosen item is tracked, stored on the tracker when it is
 * a CarSwapEventTracker, and then passed to the view model.
 */
package ui.alvenex.torratec

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import analytics.EventHandler
import app.tracking2.ClickEvent
import app.tracking2.TrackerView
import app.tracking3.CarSwapEventTracker
import app.tracking3.OldCarSaleStatus
import oldcar.TransferStatus
import ui.fragment.BaseFragment
import alvenex.torratec.AlveNexStepViewModel

class TorraTecFragment : BaseFragment() {

    private var viewModel: AlveNexStepViewModel? = null
    private var navigator: EventHandler? = null

    @Composable
    public override fun FragmentContent() {
        val model = viewModel ?: return
        val viewState by model.state.collectAsState()

        // Keyed on Unit, so it runs once each time this content enters composition, and it clears
        // any earlier torraTec choice.
        LaunchedEffect(Unit) {
            navigator?.track(TrackerView.OLD_CAR_STATUS)
            (navigator as? CarSwapEventTracker)?.torraTec = null
        }

        // Re-runs whenever the flag changes but tracks only when it turns true.
        LaunchedEffect(viewState.showInsuranceExtensionDialog) {
            if (viewState.showInsuranceExtensionDialog) navigator?.track(TrackerView.INSURANCE_EXTENSION_CONFIRMATION)
        }

        TorraTecContent(
            viewState,
            { csChoiceItem ->
                if (csChoiceItem is TransferStatus) {
                    // Items with a null status skip tracking but still reach onItemSelected below.
                    csChoiceItem.status?.let {
                        val oldCarSaleStatus = OldCarSaleStatus.fromTorraTec(it)
                        navigator?.track(ClickEvent.OLD_CAR_STATUS_CHOICE.withValue(oldCarSaleStatus.label))
                        (navigator as? CarSwapEventTracker)?.torraTec = oldCarSaleStatus
                    }
                }
                model.onItemSelected(csChoiceItem)
            },
            { navigator?.track(ClickEvent.INSURANCE_EXTENSION_DIALOG_CLOSE); model.onDialogDismissed() }
        )
    }

    companion object {
        operator fun invoke(
            viewModel: AlveNexStepViewModel,
            tracker: EventHandler
        ): TorraTecFragment {
            return TorraTecFragment().apply {
                this.viewModel = viewModel
                this.navigator = tracker
                // Attached after both fields are set, so the view model sees a fully set fragment.
                viewModel.attachLifecycleOwner(this)
            }
        }
    }
}
