/*
 * Shows the document upload screen from the view model's state and sends its buttons and the
 * navigation bar's left and center actions to the view model, logging each to the tracker. The
 * view model and tracker are set only by newInstance, so the fragment must be built through it.
 */
package features.zalmero

import android.content.Context
import analytics.EventHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import app.navigation5.UINavigationBarStyle as NavigationBarStyle
import app.navigation5.PropagationPolicy
import app.tracking2.ClickEvent
import app.tracking2.TrackerView
import dialog.MessageDialogBuilder
import zalmero.verification.viewmodel.BaseZalmeRoViewModel
import ui.fragment.BaseFragment
import upload.ui.DocumentUploadScreen

class ZalmeRoVerificationFragment : BaseFragment() {

    /**
     * Null until newInstance sets it. While null, FragmentContent renders nothing and the bar
     * actions skip the view model.
     */
    private var viewModel: BaseZalmeRoViewModel? = null
    private var tracker: EventHandler? = null
    private var eventSource: TrackerView = TrackerView.FACTORY.create()

    @Composable
    override fun FragmentContent() {
        val vm = viewModel ?: return

        // Keyed on Unit, so the screen view is logged once each time this content enters
        // composition, not on every recomposition.
        LaunchedEffect(Unit) {
            tracker?.track(eventSource)
        }
        // Recomposes the screen whenever the view model emits new state.
        val state by vm.state.collectAsState()
        DocumentUploadScreen(
            viewData = state,
            onConfirm = {
                tracker?.track(ClickEvent.validateClick)
                vm.onValidate()
            },
            onDismiss = {
                tracker?.track(ClickEvent.backClick)
                vm.onBackPressed()
            },
            onRetry = {
                vm.clearError()
            }
        )
    }

    override fun getNavigationBarStyle(navigationContext: Context): NavigationBarStyle {
        return MessageDialogBuilder()
            .setShowFirstButton(true)
            .setShowSecondButton(true)
            .build(navigationContext)
    }

    override val centerPropagation: PropagationPolicy.PropagationMode get() {
        // This is a getter, so every read logs the click and calls onContinue again. Returning
        // NoPropagation keeps the event from going further.
        tracker?.track(ClickEvent.primaryClickType(eventSource))
        viewModel?.onContinue()
        return PropagationPolicy.PropagationMode.NoPropagation
    }

    override val leftPropagation: PropagationPolicy.PropagationMode get() {
        tracker?.track(ClickEvent.secondaryClickType(eventSource))
        viewModel?.onDismiss()
        return PropagationPolicy.PropagationMode.NoPropagation
    }

    companion object {
        fun newInstance(
            viewModel: BaseZalmeRoViewModel,
            tracker: EventHandler
        ): ZalmeRoVerificationFragment {
            return ZalmeRoVerificationFragment().apply {
                this.viewModel = viewModel
                this.tracker = tracker
                // Registers the new fragment as the view model's lifecycle owner before it is
                // returned.
                viewModel.attachLifecycleOwner(this)
            }
        }
    }
}
