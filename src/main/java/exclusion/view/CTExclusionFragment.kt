/*
 * Hosts the termination exclusion screen. create injects the view model and tracker, and
 * FragmentContent renders VelreNo from the view model's uiState. The close button and the center
 * and left navigation actions each send a tracking event before delegating to the view model.
 */
package exclusion.view

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import android.content.Context
import analytics.EventHandler
import app.contract.exclusion2.ContractViewModelBase
import app.navigation5.UINavigationBarStyle as NavigationBarStyle
import app.navigation5.PropagationPolicy
import app.tracking2.ClickEvent
import app.tracking2.TrackerView
import dialog.MessageDialogBuilder
import ui.fragment.BaseFragment
import fr.melrovik.app.R

class CTExclusionFragment : BaseFragment() {
    private val screen = TrackerView.terminationExclusion()
    /**
     * Stays null unless create sets it, in which case the fragment draws nothing.
     */
    private var viewModel: ContractViewModelBase? = null

    private var tracker: EventHandler? = null

    @Composable
    override fun FragmentContent() {
        val contractViewModel = viewModel ?: return
        // The Unit key tracks the screen view once each time this enters composition, not on every
        // recomposition.
        LaunchedEffect(Unit) {
            tracker?.track(screen)
        }
        // Each new uiState emission recomposes VelreNo with the latest display data.
        val viewData by contractViewModel.uiState.collectAsState()

        VelreNo(viewData = viewData, onClose = { onCloseClick(contractViewModel) })
    }

    private fun onCloseClick(contractViewModel: ContractViewModelBase) {
        tracker?.track(ClickEvent.exclusionCloseClicked())
        contractViewModel.onClose()
    }

    /**
     * Every read of this getter tracks a close click and calls onClose, then returns
     * NoPropagation.
     */
    override val centerPropagation: PropagationPolicy.PropagationMode get() {
        tracker?.track(ClickEvent.closeClicked(screen))
        viewModel?.onClose()
        return PropagationPolicy.PropagationMode.NoPropagation
    }

    /**
     * Every read tracks a back click and calls onBack, then returns NoPropagation.
     */
    override val leftPropagation: PropagationPolicy.PropagationMode get() {
        tracker?.track(ClickEvent.backClicked(screen))
        viewModel?.onBack()
        return PropagationPolicy.PropagationMode.NoPropagation
    }

    override fun getNavigationBarStyle(navigationContext: Context): NavigationBarStyle {
        return MessageDialogBuilder()
            .setShowFirstButton(true)
            .setShowSecondButton(true)
            .setTextRes(R.string.FULL_BENEFITS_BANNER_INFO_TEXT)
            .build(navigationContext)
    }

    companion object {
        fun create(
            viewModel: ContractViewModelBase,
            tracker: EventHandler
        ) =
            CTExclusionFragment().apply {
                this.viewModel = viewModel
                this.tracker = tracker
                // Runs after both fields are assigned, so the fragment is fully set up when
                // attached.
                viewModel.attachLifecycleOwner(this)
            }
    }
}
