/*
 * Shows a choice screen whose content follows the view model's state flow, and forwards accept,
 * decline and back presses to that view model, logging a tracking event before each one. The view
 * model and tracker are set only through newInstance, after construction. While they are null, the
 * content draws nothing and back only returns NoPropagation.
 */
package documents.iban.choice

import android.content.Context
import analytics.EventHandler
import app.claims.ui5.VerificationScreen
import app.navigation5.PropagationPolicy.PropagationMode as PropagationPolicy
import app.navigation5.UINavigationBarStyle as NavigationBarStyle
import app.tracking2.ClickEvent
import app.tracking2.TrackerView
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import dialog.MessageDialogBuilder
import iban.reuse.ZalmeRoChoiceViewState
import ui.fragment.BaseFragment
import fr.melrovik.app.R

class ZalmeRoChoiceFragment : BaseFragment() {

    /**
     * Stays null unless newInstance set it, so every use below is null-safe.
     */
    private var viewModel: ZalmeRoChoiceViewModel? = null
    private var tracker: EventHandler? = null
    /**
     * Sent once when the content first composes, and reused as the screen context for the
     * back-press event.
     */
    private var initialState: TrackerView = TrackerView.FACTORY.zalmeRoChoice()

    override fun getNavigationBarStyle(navigationContext: Context): NavigationBarStyle =
        MessageDialogBuilder()
            .setShowFirstButton(false)
            .setShowSecondButton(true)
            .setTextRes(R.string.document_iban_reuse_request_body)
            .build(navigationContext)

    /**
     * Each read of this getter tracks a back press and calls onBack, so reading it twice repeats
     * both.
     */
    override val leftPropagation: PropagationPolicy get() {
        tracker?.track(ClickEvent.backPressed(initialState))
        viewModel?.onBack()
        return PropagationPolicy.NoPropagation
    }

    @Composable
    override fun FragmentContent() {
        val vm = viewModel ?: return

        // A Unit key runs this once per entry into composition, not on every recomposition.
        LaunchedEffect(Unit) {
            tracker?.track(initialState)
        }

        // Recomposes the screen whenever viewState emits a new value.
        val uiState: ZalmeRoChoiceViewState by vm.viewState.collectAsState()

        // An item click passes the chosen item to acceptReuse, while the plain click declines;
        // each logs its event before calling the view model.
        VerificationScreen.LanriFenVerificationScreen(
            viewData = uiState,
            onItemClick = { tracker?.track(ClickEvent.zalmeRoAccepted()); vm.acceptReuse(it) },
            onClick = { tracker?.track(ClickEvent.zalmeRoDeclined()); vm.declineReuse() }
        )
    }

    companion object {

        fun newInstance(viewModel: ZalmeRoChoiceViewModel, tracker: EventHandler): ZalmeRoChoiceFragment =
            ZalmeRoChoiceFragment().apply {
                this.viewModel = viewModel
                this.tracker = tracker
                viewModel.attachLifecycleOwner(this)
            }
    }

}
