/*
 * Dialog fragment hosting the exclusion pop-up. It tracks a page view on first composition, and
 * each button records a click event before handing navigation to the NavigationCallbacks. Both
 * dependencies are set only through newInstance, and isCancelable is false, so back presses and
 * outside taps do not dismiss it.
 */
package app.dialog12

import analytics.EventHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import app.feature.nav.NavigationCallbacks
import app.tracking2.ClickEvent
import app.tracking2.TrackerView
import ui.fragment.BaseDialogFragment

class SameAddressExclusionDialog : BaseDialogFragment() {

    private var viewModel: NavigationCallbacks? = null
    private var tracker: EventHandler? = null
    private var step = TrackerView.FACTORY.getDefaultPage()

    @Composable
    override fun Content() {
        // Nothing renders unless newInstance has set viewModel.
        viewModel?.let { vm ->
            LaunchedEffect(Unit) {
                // Keyed on Unit, so the page view is sent once per entry into composition, not on
                // each recomposition.
                tracker?.track(step)
            }
            DialogContent(
                onConfirm = { onConfirmClick(vm) },
                onDismiss = { onCancelClick(vm) }
            )
        }
    }

    private fun onConfirmClick(vm: NavigationCallbacks) {
        tracker?.track(ClickEvent.getConfirmEvent())
        vm.onBack()
    }

    private fun onCancelClick(vm: NavigationCallbacks) {
        tracker?.track(ClickEvent.getCancelEvent())
        vm.onNext()
    }

    companion object {

        fun newInstance(
            viewModel: NavigationCallbacks,
            tracker: EventHandler
        ): SameAddressExclusionDialog {
            return SameAddressExclusionDialog().apply {
                this.viewModel = viewModel
                this.tracker = tracker
                this.isCancelable = false
                viewModel.attachLifecycleOwner(this)
            }
        }
    }
}
